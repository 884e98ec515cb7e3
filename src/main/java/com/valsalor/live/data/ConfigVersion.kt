/*
 * Immutable pair of an integer v and a string l, both required.
 */
package com.valsalor.live.data

data class ConfigVersion(
    val v: Int,
    val l: String
)
