/*
 * A gift banner row shows a sender's avatar, nickname, gift image and a send count that pulses
 * when it changes. bindGiftData fills the row from an ILiveGift, and attaching the row to a window
 * starts play(). play() runs the scale pulse and restarts a 2200 ms timer. When the timer fires,
 * playEnd() removes the row from its parent and passes the gift to the end listener.
 * addRepeatTimes raises the count and restarts the same timer, so a repeated gift keeps the row
 * visible. Detaching calls release(), which stops the timer and the animations and clears the
 * gift's isPlaying flag.
 */
package com.valsalor.live.common.gift

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.valsalor.live.R
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.databinding.ItemGiftViewBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LiveGiftItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // Inflates the layout into this view first, so the later binding can find its children.
        inflate(context, R.layout.item_gift_view, this)
    }

    private val animatorSet: AnimatorSet by lazy {
        AnimatorSet()
    }
    private var playTimes = 1
    var liveGift: ILiveGift? = null
    private var scaleAnimX: ObjectAnimator? = null
    private var scaleAnimY: ObjectAnimator? = null
    private var binding: ItemGiftViewBinding? = null
    /**
     * The pulse length in milliseconds, which is also added to showTime to get the on-screen time.
     */
    private var duration: Long = 200
    private val showTime = 2000L
    private var curPlayNum = 1
    private var giftSendDisposable: Disposable? = null
    var onGiftClickListener: ((String) -> Unit)? = null
    private var playEndListener: ((ILiveGift?) -> Unit)? = null

    fun setOnItemClickedListener(listener: ((String) -> Unit)?) {
        onGiftClickListener = listener
    }

    fun setGiftPlayEndListener(listener: ((ILiveGift?) -> Unit)?) {
        playEndListener = listener
    }

    /**
     * This block sits below the property declarations so their initializers run first; placed
     * higher, the null initializers of binding and the animators would overwrite what it sets.
     */
    init {
        binding = ItemGiftViewBinding.bind(this)
        initAnim()
        isClickable = true
        // The click handler reports the sender id as a string, and does nothing when sender is
        // null.
        debounceClick(this) {
            (liveGift as LiveGiftModel).sender?.let {
                onGiftClickListener?.invoke(it.toString())
            }
        }
        // Uses a hardware layer while the row animates; release() switches it back to software.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }


    private fun initAnim() {
        binding?.let { dataBinding ->
            scaleAnimX = ObjectAnimator.ofFloat(
                dataBinding.tvGiftTimes, "scaleX", 1f, 2f, 1f
            )
            scaleAnimY = ObjectAnimator.ofFloat(
                dataBinding.tvGiftTimes, "scaleY", 1f, 2f, 1f
            )
            animatorSet.play(scaleAnimX).with(scaleAnimY)
            animatorSet.duration = duration
        }
    }


    private fun modifyText(times: Int) {
        curPlayNum = times
        binding?.tvGiftTimes?.text = curPlayNum.toString()
    }

    /**
     * For example, a count of 3 plus 2 shows 5 and restarts the 2200 ms countdown.
     */
    fun addRepeatTimes(times: Int) {
        playTimes += times
        modifyText(playTimes)
        play()
    }

    fun bindGiftData(iLiveGift: ILiveGift) {
        liveGift = iLiveGift
        binding?.let { dataBinding ->
            liveGift?.let { liveGift ->
                ImageLoader.load(
                    dataBinding.ivAvatar, (liveGift as LiveGiftModel).avatar, ImageLoader.sCircleHeadConfig
                )
                dataBinding.tvSendName.text = (liveGift as LiveGiftModel).senderNickName
                ImageLoader.load(
                    dataBinding.ivGift, (liveGift as LiveGiftModel).giftImageUrl, ImageLoader.sDefaultConfig
                )
                // LiveGiftModel keeps num at 1 or more, so the shown count starts at least at 1.
                playTimes = (liveGift as LiveGiftModel).num
                modifyText(playTimes)
            }
        }
    }

    private fun play() {
        // Dropping the earlier timer means only the latest play's deadline ends the row.
        giftSendDisposable?.dispose()
        // 200 + 2000 = 2200 ms; the result is observed on the main thread because playEnd changes
        // the view tree.
        giftSendDisposable = Observable.just(1).delay(duration + showTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                playEnd()
            }
        animatorSet.start()
        liveGift?.isPlaying = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starting on attach means adding the row to a container is enough to show it for the full
        // time.
        play()
    }

    private fun playEnd() {
        try {
            // Without an AppCompatActivity context the row is neither removed nor reported.
            if (context == null || context !is AppCompatActivity) {
                return
            }
            val currentParent = parent
            if (currentParent is ViewGroup) {
                currentParent.removeView(this)
            } else {
                // With no parent yet, removal is retried once after another 2200 ms, while the
                // listener is still called at once.
                postDelayed({
                    parent?.let {
                        if (it is ViewGroup) {
                            it.removeView(this)
                        }
                    }
                }, showTime + duration)
                L.e("当前view的 父 view 为null")
            }
            // When the row was attached, removeView detaches it synchronously, so release() has
            // already cleared isPlaying before the listener gets the gift.
            playEndListener?.invoke(liveGift)
        } catch (e: Exception) {

        }
    }

    fun release() {
        // Cancels the timer first so a pending playEnd cannot fire after release.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        giftSendDisposable?.dispose()
        giftSendDisposable = null
        liveGift?.isPlaying = false
        curPlayNum = 0
        scaleAnimX?.removeAllListeners()
        scaleAnimY?.removeAllListeners()
        animatorSet.removeAllListeners()
        scaleAnimY?.cancel()
        scaleAnimX?.cancel()
        animatorSet.cancel()
        scaleAnimX = null
        scaleAnimY = null
    }
}
