/*
 * Lists four custom message kinds: text, gift, video call and system.
 */
package com.valsalor.netease.attachments

/**
 * 自定义消息枚举
 */
enum class CustomMsgType {
    SEND_TEXT,
    SEND_GIFT,
    VIDEO_CALL,
    SYSTEM_MSG
}
