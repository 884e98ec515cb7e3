/*
 * Text message model made of the inherited type string and a mutable Content payload.
 */
package com.valsalor.netease.attachments

import com.valsalor.netease.attachments.model.CustomMsg
import java.io.Serializable

class MsgText(
    message_type: String,
    var data: Content
) : CustomMsg(message_type), Serializable {

    /**
     * Omitted fields default to vip 0, level 1, user_type 0 and empty strings.
     */
    class Content(
        var vip: Int = 0,
        var level: Int = 1,
        var user_type: Int = 0,
        var text: String = "",
        var topText: String = "",
        var bottomText: String = ""
    ) : Serializable

}
