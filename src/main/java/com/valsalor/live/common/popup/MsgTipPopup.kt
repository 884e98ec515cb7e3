/*
 * Attach popup whose content is the dialog_msg_tip layout, with no behavior of its own.
 */
package com.valsalor.live.common.popup

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.valsalor.live.R

class MsgTipPopup(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_msg_tip
}
