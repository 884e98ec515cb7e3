/*
 * Bundles a socket message's url, timestamp, SocketType, token and untyped params payload.
 */
package com.valsalor.live.common.socket.entity

data class SocketData(
    val url: String,
    val time: Long,
    val type: SocketType,
    val token: String,
    val params: Any
)
