/*
 * Chat row holder that fills its message container with the call-message layout.
 */
package com.valsalor.live.ui.chat.holder

import android.view.View
import com.valsalor.live.R

class AVMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    override val contentLayout: Int
        get() = R.layout.item_message_call
}
