/*
 * Builds one tab's custom view from item_tab_main, with the given drawable as the icon's
 * background and, when asked, a visible message-count badge.
 */
package com.valsalor.live.ui.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible

object MainTabCustomView {

    /**
     * 创建一个自定义的tab按钮
     */
    fun createView(activity: Activity, drawableRes: Int, showBadge: Boolean = false): View {
        val itemView = LayoutInflater.from(activity).inflate(R.layout.item_tab_main, null)
        val imageView = itemView.findViewById<ImageView>(R.id.iv_drawable)
        imageView.setBackgroundResource(drawableRes)
        // The badge is only made visible here and is never given a count. With the default false,
        // it stays as the layout leaves it.
        if (showBadge) {
            val badgeView = itemView.findViewById<TextView>(R.id.tv_msg_count)
            badgeView.setVisible(true)
        }
        return itemView
    }
}
