/*
 * Serializable record of description, dict key, title and boolean, parsed in lists by Configs.
 */
package com.valsalor.live.data

import java.io.Serializable

data class DescriptionConfig(
    val desc: String,
    val dict: String,
    val title: String,
    val value: Boolean
) : Serializable
