/*
 * Holds protocol and privacy as plain Strings, unlike Protocol, which nests typed objects.
 */
package com.valsalor.live.data

data class ProtocolData(
    val protocol: String,
    val privacy: String
)
