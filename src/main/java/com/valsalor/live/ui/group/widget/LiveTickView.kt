/*
 * A full-screen cover that counts down from 60 seconds and then calls the swipe-next callback. The
 * cancel button calls that callback at once. The confirm button stops the count and calls the pay
 * callback. A main-looper Handler drives the count: each tick message lowers countTime, rewrites
 * the cancel label and posts the next tick one second later. Showing the view resets the count and
 * starts it. stopCount() and detaching from the window remove pending messages, and the stopCount
 * flag makes a tick that has already been delivered do nothing.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.valsalor.live.R
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.databinding.ViewLiveTickBinding

class LiveTickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val DEFAULT_COUNT_TIME = 60
    private var countTime = DEFAULT_COUNT_TIME
    private val COUNT_MESSAGE = 0x01

    private var timeCountHandler: Handler? = null

    private var mContext: Context? = null

    private var mViewLiveTickBinding: ViewLiveTickBinding? = null

    /**
     * Set true by stopCount() and false by startCount() or by showing the view; the handler checks
     * it first, so a message delivered after a stop neither counts down nor fires.
     */
    var stopCount: Boolean = false
    private var onSwipeNextListener: (() -> Unit)? = null

    private var onPayListener: (() -> Unit)? = null

    fun setOnSwipeNextListener(onSwipeNextListener: (() -> Unit)?) {
        this.onSwipeNextListener = onSwipeNextListener
    }

    /**
     * Resumes from the current countTime without resetting it, and posts a tick only while the
     * view is visible.
     */
    fun startCount() {
        stopCount = false
        if (visibility == View.VISIBLE) {
            postCountTime()
        }
    }

    fun stopCount() {
        stopCount = true
        timeCountHandler?.run {
            removeMessages(COUNT_MESSAGE)
            removeCallbacksAndMessages(null)
        }
    }

    init {
        // Trace: starting at 60, the first message shows 59. On the message that brings countTime
        // to 0, the label is not updated, swipe-next fires once and no further tick is posted.
        // Returning true marks each message as handled.
        timeCountHandler = Handler(Looper.getMainLooper()) {
            if (!stopCount) {
                countTime -= 1
                if (countTime > 0) {
                    setCountTime(countTime)
                    postCountTime()
                } else {
                    // 进行下一个
                    if (stopCount == false) {
                        onSwipeNextListener?.invoke()
                    }
                }
            }
            true
        }
        inflate(context, R.layout.view_live_tick, this)
        isClickable = true
        mContext = context
        mViewLiveTickBinding = ViewLiveTickBinding.bind(this)
        setBackgroundResource(R.color.color_cover)
        mViewLiveTickBinding!!.run {

            setCountTime(countTime)
            tvCancel.debounceClick {
                onSwipeNextListener?.invoke()
            }
            subSure.debounceClick {
                stopCount()
                onPayListener?.invoke()
            }
        }
    }

    fun setPayTicketForLive(onPayListener: (() -> Unit)?) {
        this.onPayListener = onPayListener
    }

    private fun postCountTime() {
        timeCountHandler?.run {
            // Clearing any queued tick before sending keeps at most one tick pending, so repeated
            // starts do not make the count run faster.
            removeMessages(COUNT_MESSAGE)
            sendEmptyMessageDelayed(COUNT_MESSAGE, 1000)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Every show restarts at 60, even after a count that was stopped partway.
            countTime = DEFAULT_COUNT_TIME
            setCountTime(countTime)
            stopCount = false
            postCountTime()
        }
    }

    override fun onDetachedFromWindow() {
        timeCountHandler?.run {
            removeMessages(COUNT_MESSAGE)
            removeCallbacksAndMessages(null)
        }
        super.onDetachedFromWindow()
    }

    fun setUnlockMoney(pay: Any?) {
        mViewLiveTickBinding?.run {
            tvNeedPayContent.text = mContext?.getString(R.string.text_need_pay_for_live, pay.toString())
            tvSure.text = pay.toString()
        }
    }

    private fun setCountTime(count: Int) {
        mViewLiveTickBinding?.tvCancel?.text = mContext?.getString(R.string.text_cancel_time,
            "$count")
    }
}
