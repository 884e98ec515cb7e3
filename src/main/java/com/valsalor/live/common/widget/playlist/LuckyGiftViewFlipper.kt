/*
 * A ViewFlipper that alternates two ItemLuckyGift children, top_view and bottom_view, each showing
 * a message taken from the LuckyGiftHandler singleton. startFlipping binds both children and gives
 * the first message status 1. Each later change of the displayed child gives the outgoing message
 * status 2 and binds a new message into one child. Attach and detach start and stop flipping only
 * while the view is visible, and a click on either child passes its liveNum to
 * onItemClickListener.
 */
package com.valsalor.live.common.widget.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.widget.ItemLuckyGift
import com.valsalor.live.ui.group.vm.LuckyGiftHandler
import com.valsalor.live.ui.group.vm.LuckyMessage

/**
 * 上下两个视图切换顶级打赏动画
 */
class LuckyGiftViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewFlipper(context, attrs) {

    /**
     * Called with the liveNum of whichever child was clicked.
     */
    var onItemClickListener: ((liveNum: String) -> Unit)? = null
    // 上下两个 item项
    private var topView: ItemLuckyGift? = null
    private var bottomView: ItemLuckyGift? = null
    /**
     * Starts at 1, so a first request for index 1 does not rebind anything.
     */
    private var curIndex = 1 // 当前显示的子视图位置
    private var currentLuckyMessage: LuckyMessage? = null

    override fun setDisplayedChild(whichChild: Int) {
        super.setDisplayedChild(whichChild)
        // The requested index is compared with curIndex as passed in, before ViewAnimator adjusts
        // it to the child count.
        if (curIndex != whichChild) {
            curIndex = whichChild
            // 更新要播放的动画，从数据源取最新的
            currentLuckyMessage?.run {
                // The message being replaced gets status 2 before a new one is read.
                status = 2
            }
            // When the handler returns null, neither child is rebound and the shown child keeps
            // its old data.
            currentLuckyMessage = LuckyGiftHandler.getInstance().luckyGiftMessage // 得到第一个要播放的
            currentLuckyMessage?.let {
                // 设置对应的
                if (whichChild == 1) topView?.bindData(it.data)
                else bottomView?.bindData(it.data)
            }
        }

    }

    override fun startFlipping() {
        super.startFlipping()
        L.e("\u793c\u7269\u6570\u91cf==>${LuckyGiftHandler.getInstance().size}")
        // When no message is available, initChildViews is skipped, so both child references stay
        // null and later switches bind nothing.
        currentLuckyMessage = LuckyGiftHandler.getInstance().luckyGiftMessage // 得到第一个要播放的
        currentLuckyMessage?.let {
            initChildViews()
            topView?.bindData(it.data) // 第一个播放的消息
            // With more than one queued message, the bottom child shows the next one. With one
            // message, both children show the same message, so a flip never reveals an empty item.
            if (LuckyGiftHandler.getInstance().size > 1) {
                // 这里是为了拿到下一个可以播放的
                if (LuckyGiftHandler.getInstance().nextLuckyGiftMessage?.data != null) {
                    bottomView?.bindData(LuckyGiftHandler.getInstance().nextLuckyGiftMessage?.data!!)
                }
            }
            else bottomView?.bindData(it.data)
            it.status = 1 // 任务状态
        }
        L.e("\u5f00\u542f\u6eda\u52a8\u64ad\u653e==>${currentLuckyMessage?.data}  topView=$topView")
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        L.e("\u53ef\u89c1\u72b6\u6001\u6539\u53d8 ${visibility == VISIBLE}")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The isFlipping check keeps a re-attach from running startFlipping's binding a second
        // time.
        if (visibility == VISIBLE && !isFlipping) {
            startFlipping()
            L.e("onAttachedToWindow")
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (visibility == VISIBLE) {
            if (isFlipping) stopFlipping()
            L.e("onDetachedFromWindow")
        }
    }

    /**
     * The children are looked up only while their fields are null, so each click listener is
     * attached once.
     */
    private fun initChildViews() {
        if (topView == null) {
            topView = findViewById(R.id.top_view)
            topView?.debounceClick {
                onItemClickListener?.invoke(topView?.liveNum ?: "")
            }
        }
        if (bottomView == null) {
            bottomView = findViewById(R.id.bottom_view)
            bottomView?.debounceClick {
                onItemClickListener?.invoke(bottomView?.liveNum ?: "")
            }
        }
    }
}
