/*
 * Bottom sheet that shows a single nullable string in its content label. It binds views from
 * popup_root once in onCreate.
 */
package com.valsalor.live.ui.group

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.valsalor.live.R
import com.valsalor.live.databinding.PopupNotifyBinding

class NotifyPopupDialog(context: Context, val content: String?) : BottomPopupView(
        context
) {

    /**
     * Public, and null until onCreate has run.
     */
    var binding: PopupNotifyBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_notify
    }

    override fun onCreate() {
        super<BottomPopupView>.onCreate()
        binding = PopupNotifyBinding.bind(findViewById(R.id.popup_root))
        binding?.apply {
            tvContent.text = content
        }
    }
}
