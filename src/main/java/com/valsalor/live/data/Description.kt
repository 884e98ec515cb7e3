/*
 * Serializable record pairing a dict key and title with a boolean value.
 */
package com.valsalor.live.data

import java.io.Serializable

data class Description(
    val dict: String,
    val title: String,
    val value: Boolean
):Serializable
