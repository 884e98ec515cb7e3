/*
 * Plain, non-Serializable record of a dict key, a title and a boolean value.
 */
package com.valsalor.live.data

data class DescriptionInt(
    val dict: String,
    val title: String,
    val value: Boolean
)
