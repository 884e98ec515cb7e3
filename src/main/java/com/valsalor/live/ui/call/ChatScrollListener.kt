package com.valsalor.live.ui.call

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils

/** Hides the keyboard as soon as the call's message list is dragged or flung. */
internal class ChatScrollListener(private val view: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            KeyboardUtils.hideSoftInput(view)
        }
    }
}
