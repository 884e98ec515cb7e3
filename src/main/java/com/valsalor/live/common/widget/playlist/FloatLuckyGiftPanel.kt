/*
 * Shows queued lucky-gift wins one at a time in a single child view that slides in from the right,
 * stays, then slides out to the left. Both ObjectAnimators run from 0 to 1, and their update
 * listeners turn that fraction into the child's marginStart, scaled by lastLocationX, which
 * onVisibilityChanged computes once. startRightInFloatAnim takes the next item, starts the
 * slide-in and posts a delayed message whose handler starts the slide-out. The slide-out's end
 * calls startRightInFloatAnim again, so the queue drains in a loop until isStop is set. Detaching
 * or release() stops the loop, cancels both animations and drops pending messages.
 */
package com.valsalor.live.common.widget.playlist

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.gift.LiveTopLuckyGiftItemView
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.ui.group.vm.FixedLengthList

/**
 * 幸运礼物左右滑动View
 */
class FloatLuckyGiftPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {
    private val animInterpolator = LinearInterpolator()
    private val duration = 200L

    /**
     * The handler starts the slide-out for any message it gets, so this code only serves to remove
     * pending ones.
     */
    private val LEFT_OUT_MESSAGE = 0x234

    //礼物容器的宽度
    private var giftViewWidth: Float = 0f

    //标识礼物容器的开始位置
    private var lastLocationX: Int = 0

    /**
     * Pending wins with a length of 10; addGiftToQueue feeds it and startRightInFloatAnim reads it
     * through getFirst.
     */
    private val luckyGiftLinkedList = FixedLengthList<LuckyWinningData>(10)
    private var delayedHandler: Handler? = null

    //礼物布局容器
    private var childView: LiveTopLuckyGiftItemView? = null

    //屏幕的宽度
    private var screenWidth: Float = 0f

    private var layoutParams: LayoutParams? = null

    private var rightInAnim: ObjectAnimator? = null
    private var leftOutAnim: ObjectAnimator? = null
    //标识动画播放状态
    private var isPlaying: Boolean = false

    //标识当前动画是否被停止
    private var isStop: Boolean = false

    init {
        // Returning true marks the message handled; leftOutAnim is read when the message arrives,
        // so once release() has nulled it, nothing starts.
        delayedHandler = Handler(Looper.getMainLooper()) {
            leftOutAnim?.start()
            true
        }

        inflate(context, R.layout.view_float_lucky_gift_panel, this)

        // Lets the child draw outside this panel while its margin moves it past either edge.
        setClipChildren(false)

        childView = findViewById<LiveTopLuckyGiftItemView>(R.id.child_gift)
        screenWidth = ScreenUtils.getScreenWidth().toFloat()
        layoutParams = childView?.layoutParams as LayoutParams?

        rightInAnim = ObjectAnimator.ofFloat(childView, "translationX", 0f, 1f)
        rightInAnim?.interpolator = animInterpolator
        rightInAnim?.duration = duration
        leftOutAnim = ObjectAnimator.ofFloat(childView, "translationX", 0f, 1f)
        leftOutAnim?.interpolator = animInterpolator
        leftOutAnim?.duration = duration
        rightInAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // A hardware layer is used only during the slide-in and is switched back at its
                // end.
                childView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                isPlaying = true
                if (childView?.visibility != View.VISIBLE) {
                    childView?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animator: Animator) {
                childView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        leftOutAnim?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                isPlaying = false
                L.e("停止播放")
                // Chains the next queued gift; isStop blocks this after detach or release, because
                // cancel() also lands here.
                if (!isStop) startRightInFloatAnim()
            }

            override fun onAnimationCancel(animator: Animator) {
                isPlaying = false
                L.e("取消播放")
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })

        rightInAnim?.addUpdateListener { animator ->
            val value = animator.animatedValue.toString()
            //礼物从右往左移入 margin从screenWidth变为screenWidth - lastLocationX
            layoutParams?.marginStart = ((screenWidth - lastLocationX * value.toFloat()).toInt())
            childView?.layoutParams = layoutParams
        }
        leftOutAnim?.addUpdateListener { animator ->
            val value = animator.animatedValue.toString()
            //礼物向左移出 margin开始距离：0，margin结束距离：-lastLocationX
            layoutParams?.marginStart = (-lastLocationX * value.toFloat()).toInt()
            childView?.layoutParams = layoutParams
        }

        childView?.debounceClick {
            if (curPlayLuckyData != null) {
                // Forwards the win held in curPlayLuckyData, and only when it is non-null.
                mOnFloatLuckyClick?.onFloatLuckyClickListener(curPlayLuckyData!!)
            }
        }
    }

    interface OnFloatLuckyClick {
        fun onFloatLuckyClickListener(data: LuckyWinningData)
    }

    private var mOnFloatLuckyClick: OnFloatLuckyClick? = null
    fun setOnFloatLuckyClickListener(onFloatLuckyClick: OnFloatLuckyClick) {
        mOnFloatLuckyClick = onFloatLuckyClick
    }

    private var curPlayLuckyData: LuckyWinningData? = null

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        //最终相对于屏幕右侧的偏移量 = （屏幕宽度 - 某个view的总宽度(0, 这里存在问题) / 2） + view自身的一半 = LayoutSize.width / 2
        if (visibility == VISIBLE && giftViewWidth <= 0) {
            // With screenWidth 1080, giftViewWidth becomes 1080 and lastLocationX becomes 540 +
            // 540 = 1080, so the slide-in moves marginStart from 1080 to 0 and the slide-out from
            // 0 to -1080.
            giftViewWidth = 0.let { (screenWidth - it).toInt() }.toFloat()
            layoutParams?.width = (screenWidth - 0).toInt()
            lastLocationX = (screenWidth / 2f + giftViewWidth / 2f).toInt()
        }
    }

    fun addGiftToQueue(giftData: LuckyWinningData) {
        luckyGiftLinkedList.put(giftData)
    }

    /**
     * 幸运数据准备 开始播放
     */
    fun startRightInFloatAnim() {
        // Returns early after release() has nulled the animators, or while a gift is on screen, so
        // extra calls never overlap playback.
        if (leftOutAnim == null || rightInAnim == null || isPlaying) return
        luckyGiftLinkedList.getFirst()?.let {
            L.e("开始播放")
            isPlaying = true
            bindData(it)
            rightInAnim?.start()
            // With duration 200 the slide-out begins 5300 ms after the slide-in starts, so each
            // gift is gone about 5500 ms after it began.
            delayedHandler?.sendEmptyMessageDelayed(LEFT_OUT_MESSAGE, 5500 - duration)
        }
    }

    override fun onAttachedToWindow() {
        // Stays invisible until the slide-in's start listener shows it.
        childView?.visibility = INVISIBLE

        super.onAttachedToWindow()
        //得到view的初始位置
        val start = (screenWidth - lastLocationX).toInt()
        // Before the first visibility pass lastLocationX is 0, so the child starts at screenWidth,
        // just past the right edge.
        layoutParams?.marginStart = start
        childView?.layoutParams = layoutParams
        // Lets a re-attached panel chain gifts again.
        isStop = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isPlaying = false
        // Set before the cancels below, whose end callback would otherwise start the next gift.
        isStop = true
        //隐藏view的时候，回收一下旧的Handler
        delayedHandler?.removeMessages(LEFT_OUT_MESSAGE)
        delayedHandler?.removeCallbacksAndMessages(null)
        //View隐藏的时候，移除所有的动画
        rightInAnim?.cancel()
        leftOutAnim?.cancel()
        // Queued wins are dropped, so nothing plays after re-attach until new gifts are added.
        luckyGiftLinkedList?.clear()
    }

    private fun bindData(luckyWinningData: LuckyWinningData) {
        childView?.bindLuckyGift(luckyWinningData)
    }

    private fun unDisplayViewSize(view: View?): Int {
        // UNSPECIFIED with size 0 lets the view report its own wrap-content width; a null view
        // gives 0.
        val width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        //手动调用measure，计算wrap大小
        view?.measure(width, height)
        return view?.measuredWidth ?: (0)
    }

    fun release() {
        isStop = true
        delayedHandler?.removeMessages(LEFT_OUT_MESSAGE)
        delayedHandler?.removeCallbacksAndMessages(null)
        leftOutAnim?.cancel()
        leftOutAnim?.removeAllUpdateListeners()
        leftOutAnim?.removeAllListeners()
        rightInAnim?.cancel()
        rightInAnim?.removeAllUpdateListeners()
        rightInAnim?.removeAllListeners()
        // With the animators null, startRightInFloatAnim returns at once from now on.
        rightInAnim = null
        leftOutAnim = null
        mOnFloatLuckyClick = null
        delayedHandler = null
    }
}
