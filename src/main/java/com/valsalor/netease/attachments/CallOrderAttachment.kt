/*
 * Wraps a call-order message as an SDK attachment. Its getters read the message data on every
 * access.
 */
package com.valsalor.netease.attachments

import com.blankj.utilcode.util.GsonUtils
import com.valsalor.netease.attachments.model.MsgCallOrder

class CallOrderAttachment(
    private val msgCallOrder: MsgCallOrder
) : CustomAttachment(msgCallOrder) {

    val reason get() = msgCallOrder.data.call_id
    val duration get() = msgCallOrder.data.duration
    /**
     * The numeric status as decimal text, so 2 becomes "2".
     */
    val callType get() = msgCallOrder.data.status.toString()

    override fun toJson(send: Boolean): String = GsonUtils.toJson(msgCallOrder)
}
