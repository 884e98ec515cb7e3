/*
 * Slides children of this frame in from the left when they are added and out to the left when they
 * are removed. The init block builds one LayoutTransition from two 200 ms translationX animators
 * with no start delay. On detach, the transition is dropped and the incoming animator is
 * cancelled.
 */
package com.valsalor.live.common.gift

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.valsalor.live.common.extensions.dp

class GiftAnimFrame @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    /**
     * Runs from rest to 234 dp left and serves as the DISAPPEARING animator.
     */
    val animOut =
        ObjectAnimator.ofFloat(this, "translationX", 0f, -234.dp.toFloat())
    val animIn =
        ObjectAnimator.ofFloat(this, "translationX", -234.dp.toFloat(), 0f)

    init {
        val transition = LayoutTransition()

        animOut.duration = 200
        animIn.duration = 200
        transition.setStartDelay(LayoutTransition.APPEARING, 0)
        transition.setStartDelay(LayoutTransition.DISAPPEARING, 0)

        transition.setAnimator(LayoutTransition.APPEARING, animIn)
        transition.setAnimator(LayoutTransition.DISAPPEARING, animOut)
        transition.setDuration(200)
        layoutTransition = transition

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the transition first means no further add or remove is animated after detach.
        layoutTransition = null
        animIn.cancel()
    }
}
