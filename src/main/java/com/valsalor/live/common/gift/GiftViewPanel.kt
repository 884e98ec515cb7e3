/*
 * Shows incoming gifts in up to three slots (fm1 to fm3, inflated from gift_view_panel). Each slot
 * holds at most one LiveGiftItemView, and gifts that cannot be shown wait in a GiftQueue.
 * addGiftItem queues a gift and, when a slot is empty, binds a new item view into the first empty
 * one. When that view reports the end of play, the gift leaves the queue and the next non-playing
 * gift is polled and offered again. A repeated gift is merged in the queue, and its num is also
 * added to a matching view on screen. All slots share one 200 ms sliding LayoutTransition.
 */
package com.valsalor.live.common.gift

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.children

import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp

class GiftViewPanel @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    private val IN_OUT_DURATION = 200L

    var onGiftClickListener: ((String) -> Unit)? = null

    private val giftQueue = GiftQueue()

    /**
     * Shared by all three slots and set to null in release.
     */
    private var mlayoutTransition: LayoutTransition? = LayoutTransition()

    /**
     * Created with no target and used only as the shared transition's animators.
     */
    val animOut =
        ObjectAnimator.ofFloat(null, "translationX", 0f, -234.dp.toFloat())
    val animIn =
        ObjectAnimator.ofFloat(null, "translationX", -234.dp.toFloat(), 0f)

    private var fm1: FrameLayout? = null
    private var fm2: FrameLayout? = null
    private var fm3: FrameLayout? = null

    init {

        inflate(context, R.layout.gift_view_panel, this)

        fm1 = findViewById(R.id.fm_1)
        fm2 = findViewById(R.id.fm_2)
        fm3 = findViewById(R.id.fm_3)

        mlayoutTransition?.setDuration(IN_OUT_DURATION)
        mlayoutTransition?.setAnimator(LayoutTransition.DISAPPEARING, animOut)
        mlayoutTransition?.setAnimator(LayoutTransition.APPEARING, animIn)
        mlayoutTransition?.setStartDelay(LayoutTransition.DISAPPEARING, 0)
        mlayoutTransition?.setStartDelay(LayoutTransition.APPEARING, 0)

        fm1?.layoutTransition = mlayoutTransition
        fm2?.layoutTransition = mlayoutTransition
        fm3?.layoutTransition = mlayoutTransition

    }

    fun bindOnGiftClickListener(listener: ((String) -> Unit)?) {
        onGiftClickListener = listener
    }

    fun addGiftItem(liveGift: ILiveGift?) {
        if (liveGift == null) return

        // False means the gift was null or an equal gift was already queued and has had its num
        // increased; in that case no new view is created.
        val put = giftQueue.put(liveGift)
        if (!put) {
            checkItemWasAdded(liveGift)
        }

        // The shown gift stays queued until its view ends, so a later equal gift merges into it.
        // With all slots busy, the gift just waits in the queue.
        if (canAddGift() && put) {
            val context = context
            LiveGiftItemView(context).apply {
                // Frees the queue entry and pulls the next waiting gift, which is shown only if a
                // slot is empty at that moment.
                setGiftPlayEndListener {
                    giftQueue.remove(liveGift)
                    playNextGift()
                }
                setOnItemClickedListener(onGiftClickListener)
                bindGiftData(liveGift)
                layoutParams = LayoutParams(-1, -1)
                addGiftView(this)
            }
        }
    }

    /**
     * Matches by id rather than equality, scanning fm1, fm2, then fm3 and stopping at the first
     * hit. For example, a repeat of id 7 with num 2 calls addRepeatTimes(2) on the view bound to
     * id 7.
     */
    private fun checkItemWasAdded(liveGift: ILiveGift) {
        fm1?.apply {
            children.filter {
                it is LiveGiftItemView
            }.forEach {
                val bindLiveGiftItem = (it as LiveGiftItemView).liveGift
                if (bindLiveGiftItem?.id == liveGift.id) {
                    it.addRepeatTimes(liveGift.num)
                    return
                }

            }
        }

        fm2?.apply {
            children.filter {
                it is LiveGiftItemView
            }.forEach {
                val bindLiveGiftItem = (it as LiveGiftItemView).liveGift
                if (bindLiveGiftItem?.id == liveGift.id) {
                    it.addRepeatTimes(liveGift.num)
                    return
                }

            }
        }

        fm3?.apply {
            children.filter {
                it is LiveGiftItemView
            }.forEach {
                val bindLiveGiftItem = (it as LiveGiftItemView).liveGift
                if (bindLiveGiftItem?.id == liveGift.id) {
                    it.addRepeatTimes(liveGift.num)
                    return
                }

            }
        }

    }

    private fun canAddGift(): Boolean {
        // A null slot compares as false, so a slot missing from the layout never counts as free.
        return (fm1?.childCount == 0) || (fm2?.childCount == 0) || (fm3?.childCount == 0)
    }

    private fun playNextGift() {
        // poll removes the gift and addGiftItem re-offers it, so it goes back to the tail while it
        // plays. A null result, meaning nothing is waiting or everything is playing, does nothing.
        addGiftItem(giftQueue.poll())
    }

    /**
     * Unlike onDetachedFromWindow, this leaves the queue intact. The panel's own transition is
     * cleared here, but the slots still hold the shared one.
     */
    fun release() {

        try {
            removeGiftView()
        } catch (e: Exception) {
        }

        animOut.cancel()
        animIn.cancel()
        animIn.removeAllListeners()
        animOut.removeAllListeners()
        onGiftClickListener = null
        layoutTransition = null
        mlayoutTransition = null
    }

    private fun removeGiftView() {

        fm1?.removeAllViews()
        fm2?.removeAllViews()
        fm3?.removeAllViews()
    }


    private fun addGiftView(giftItemView: View) {
        // Fills the first empty slot. If all three are occupied, the view is dropped without
        // notice.
        if (fm1?.childCount == 0) {
            fm1?.addView(giftItemView)
        } else if (fm2?.childCount == 0) {
            fm2?.addView(giftItemView)
        } else if (fm3?.childCount == 0) {
            fm3?.addView(giftItemView)
        }
    }

    /**
     * super runs and the queue is cleared even if removing the slot views throws.
     */
    override fun onDetachedFromWindow() {
        try {
            removeGiftView()
        } catch (e: Exception) {
        } finally {
            super.onDetachedFromWindow()

            giftQueue.clear()
        }
    }

}
