/*
 * Attaches a text message model and serializes the whole model to JSON with Gson.
 */
package com.valsalor.netease.attachments

import com.blankj.utilcode.util.GsonUtils

class MessageAttachment(private val msgText: MsgText) : CustomAttachment(msgText) {

    override fun toJson(send: Boolean): String = GsonUtils.toJson(msgText)
}
