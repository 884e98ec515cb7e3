/*
 * Wraps a gift message as an SDK attachment whose getters read the gift data live.
 */
package com.valsalor.netease.attachments

import com.blankj.utilcode.util.GsonUtils
import com.valsalor.netease.attachments.model.MsgGift

class GiftAttachment(
    private val msgGift: MsgGift
) : CustomAttachment(msgGift) {

    val price get() = msgGift.data.gift_price
    val icon get() = msgGift.data.gift_url

    val id: Int get() = msgGift.data.gift_id


    /**
     * Writes go into the wrapped model, so later toJson calls carry the new count.
     */
    var count: Int
        get() = msgGift.data.gift_num
        set(value) {
            msgGift.data.gift_num = value
        }

    override fun toJson(send: Boolean): String = GsonUtils.toJson(msgGift)
}
