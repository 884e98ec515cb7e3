/*
 * Gift message model with a mutable payload, which lets GiftAttachment change gift_num in place.
 */
package com.valsalor.netease.attachments.model

import java.io.Serializable

class MsgGift(
    message_type: String,
    var data: MyGift
) : CustomMsg(message_type), Serializable {

    /**
     * head_url defaults to null, and vip, level and user_type default to 1.
     */
    class MyGift(
        var gift_id: Int,
        var gift_num: Int,
        var gift_price: Int,
        var gift_url: String,
        var head_url: String?=null,
        var vip: Int = 1,
        var level: Int = 1,
        var user_type: Int = 1
    ) : Serializable
}
