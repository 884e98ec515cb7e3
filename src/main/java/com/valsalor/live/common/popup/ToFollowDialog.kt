/*
 * Shows a positioned popup with an anchor's name, avatar and a follow button, and closes itself
 * 3000 ms after it appears. anchorName and anchorUrl are read only once, in onCreate, so they must
 * be set before the popup is created. clickToAttention runs when the follow button is tapped.
 */
package com.valsalor.live.common.popup

import android.content.Context
import android.graphics.drawable.Animatable
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.PositionPopupView
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader

/**
 * 引导关注弹窗
 */
class ToFollowDialog(context: Context) : PositionPopupView(context) {
    var clickToAttention: (() -> Unit)? = null
    var anchorUrl: String = ""
    var anchorName: String = ""

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_name).text = anchorName
        val avatar: ImageView = findViewById(R.id.iv_avatar)
        ImageLoader.load(avatar, anchorUrl)
        findViewById<ImageView>(R.id.iv_to_follow).setOnClickListener {
            val imageView = it as ImageView
            val drawable = imageView.drawable
            if (drawable is Animatable) {
                drawable.start()
            }
            // Turns off further taps so the callback runs at most once per created popup.
            imageView.isClickable = false

            clickToAttention?.invoke()
        }
    }

    override fun doAfterShow() {
        super.doAfterShow()
        delayDismiss(3000)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popop_follow_view
    }


}
