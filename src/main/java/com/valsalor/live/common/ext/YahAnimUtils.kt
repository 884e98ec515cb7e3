/*
 * Starts ObjectAnimator-based view animations and keeps them in a list, so that a LifecycleOwner's
 * pause, resume and destroy callbacks pause, resume or cancel them together. The constructor
 * registers that observer only when an owner is given. With null, the caller must call pause,
 * resume and release itself. Rotation and bottom-slide animations are started and tracked here.
 * The scale method only fills the caller's AnimatorSet and neither starts nor tracks it.
 */
package com.valsalor.live.common.ext

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class YahAnimUtils(mLifecycleOwner: LifecycleOwner?) {

    /**
     * Holds the animators started by addRotationAnimAndStart and bottomInAnim; release cancels
     * them and empties the list.
     */
    private val setAnimatorList: MutableList<ObjectAnimator> = mutableListOf()

    init {
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                release()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                pause()
            }
        }
        mLifecycleOwner?.lifecycle?.addObserver(observer)
    }

    fun addRotationAnimAndStart(view: View, duration: Long) {
        val rotationAnim = ObjectAnimator.ofFloat(
            view, "rotation", 0f, 359f
        )
        rotationAnim.duration = duration
        // Uses a very large finite count. With REVERSE, the view swings from 0 to 359 degrees and
        // back instead of spinning on in one direction.
        rotationAnim.repeatCount = Int.MAX_VALUE - 1000
        rotationAnim.repeatMode = ValueAnimator.REVERSE
        rotationAnim.start()
        setAnimatorList.add(rotationAnim)
    }

    fun addScaleXYAnimAndStart(
        view: View, repeatCount: Int, duration: Long, animatorSet: AnimatorSet
    ) {
        val scaleXAnim = ObjectAnimator.ofFloat(view, "scaleX", 1F, 1.5F)
        scaleXAnim.repeatCount = repeatCount
        val scaleYAnim = ObjectAnimator.ofFloat(view, "scaleY", 1F, 1.5F)
        scaleYAnim.repeatCount = repeatCount
        // The set's duration overrides each child's. The set is left for the caller to start and
        // is not added to the tracked list.
        animatorSet.duration = duration
        animatorSet.playTogether(scaleXAnim, scaleYAnim)
    }

    fun release() {
        setAnimatorList.forEach {
            it.cancel()
        }
        setAnimatorList.clear()
    }

    fun resume() {
        setAnimatorList.forEach {
            it.resume()
        }
    }

    fun pause() {
        setAnimatorList.forEach {
            it.pause()
        }
    }

    fun bottomInAnim(view: View, duration: Long, isShow: Boolean) {
        view.visibility= View.VISIBLE
        val default3Percent = 100f
        if (isShow) {
            view.alpha = 0f
            // The view starts one full height below its place. A view that is not yet laid out has
            // height 0, so it only fades in.
            val viewHeight = view.height.toFloat()
            val animatorShow =
                ObjectAnimator.ofFloat(view, "translationY", viewHeight, 0f)
            animatorShow.duration = duration
            animatorShow.addUpdateListener { p1 ->
                view.alpha = p1.animatedFraction
            }
            animatorShow.start()
            setAnimatorList.add(animatorShow)
        } else {
            view.alpha = 1f
            var mAlpha: Float = 0f
            val viewHeight = view.height.toFloat()
            val animatorHide =
                ObjectAnimator.ofFloat(view, "translationY", 0f, viewHeight)
            animatorHide.duration = duration
            animatorHide.addUpdateListener { p1 ->
                val value = p1.animatedValue as Float
                // Alpha falls as the view travels down: at 150 px into a 300 px height, alpha is
                // 0.5.
                mAlpha = (1 - value / viewHeight)
                if (mAlpha> default3Percent) return@addUpdateListener
                view.alpha = mAlpha
                // Hides the view once it becomes fully transparent at the end of its travel.
                if (mAlpha<=0) view.visibility= View.INVISIBLE
            }
            animatorHide.start()
            setAnimatorList.add(animatorHide)
        }
    }

}
