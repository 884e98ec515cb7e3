package com.valsalor.live.common.socket.entity

/**
 * @param REQUEST     请求
 * @param HEART       心跳
 * @param FIRST       首次连接
 * @param RECONNECT   重连
 */
enum class SocketType {
    /**
     * Sent as the type of SocketData and SocketHeartData; HEART marks heartbeats.
     */
    REQUEST,
    HEART,
    FIRST,
    RECONNECT
}
