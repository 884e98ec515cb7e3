/*
 * Wraps a system message. toJson serializes the whole model with Gson and ignores the send flag.
 */
package com.valsalor.netease.attachments

import com.blankj.utilcode.util.GsonUtils
import com.valsalor.netease.attachments.model.MsgSystem

class SystemAttachment(
    val sysMessage: MsgSystem
) : CustomAttachment(sysMessage) {

    override fun toJson(send: Boolean): String = GsonUtils.toJson(sysMessage)
}
