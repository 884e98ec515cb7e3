/*
 * Record of a dict key, a title and a string value.
 */
package com.valsalor.live.data

data class DescriptionStr(
    val dict: String,
    val title: String,
    val value: String
)
