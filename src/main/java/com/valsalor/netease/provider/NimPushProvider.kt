package com.valsalor.netease.provider

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.common.helper.AccountHelper

/**
 * Push settings of outgoing messages: the payload tells the receiving app which conversation to
 * open, the content is the notification text.
 */
object NimPushProvider {

    /**
     * {"sessionType": ordinal, "sessionID": id}; for a P2P message the receiver's conversation is
     * the sender's account.
     */
    fun getPushPayload(message: IMMessage): Map<String, Any>? {
        val sessionType = message.sessionType ?: return null
        val sessionId = if (sessionType == SessionTypeEnum.P2P) message.fromAccount else message.sessionId
        sessionId ?: return null
        return hashMapOf("sessionType" to sessionType.ordinal, "sessionID" to sessionId)
    }

    /**
     * "nick: text" for text messages; null for other kinds, leaving the SDK's default text.
     */
    fun getPushContent(message: IMMessage): String? {
        if (message.msgType != MsgTypeEnum.text) return null
        val nick = AccountHelper.getUserInfo()?.nickName ?: message.fromNick
        return if (nick.isNullOrEmpty()) message.content else "$nick: ${message.content}"
    }
}
