/*
 * Like SocketData but carries only type, time and token, with no url or params.
 */
package com.valsalor.live.common.socket.entity

data class SocketHeartData(
    val type: SocketType,
    val time: Long,
    val token: String
)
