/*
 * Call-order message model. The call id may be null, while duration and status are required.
 */
package com.valsalor.netease.attachments.model

import java.io.Serializable

class MsgCallOrder(
    message_type: String,
    var data: MyCallOrder
) : CustomMsg(message_type), Serializable {

    class MyCallOrder(
        val call_id: Int?,
        val duration: Long,
        val status: Int
    ) : Serializable

}
