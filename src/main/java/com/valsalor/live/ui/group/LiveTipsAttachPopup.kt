/*
 * Attached bubble that shows a title and content from string resource ids, then closes itself
 * after 3000 ms.
 */
package com.valsalor.live.ui.group

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.AttachPopupView
import com.valsalor.live.R

class LiveTipsAttachPopup(val titleRes : Int, val contentRes: Int, context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.live_tips_attach_popup
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).setText(titleRes)
        findViewById<TextView>(R.id.tv_content).setText(contentRes)
        // The timer starts in onCreate, so the delay counts from creation.
        delayDismiss(3000)
    }
}
