package com.valsalor.live.common.widget.loading

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.valsalor.live.R

/**
 * The blocking loading popup of BaseActivity: the yah_loading_view spinner in the middle of the
 * screen, turning while shown.
 */
class LoadingPopup(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.yah_loading_view

    override fun onShow() {
        super.onShow()
        findViewById<YahaLoadingDrawable>(R.id.loadview)?.startAnimation()
    }

    override fun onDismiss() {
        findViewById<YahaLoadingDrawable>(R.id.loadview)?.releaseAnim()
        super.onDismiss()
    }
}
