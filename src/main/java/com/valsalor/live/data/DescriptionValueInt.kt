/*
 * Serializable record of a dict key, a title and an integer value.
 */
package com.valsalor.live.data

import java.io.Serializable

data class DescriptionValueInt(
    val dict: String,
    val title: String,
    val value: Int
) : Serializable
