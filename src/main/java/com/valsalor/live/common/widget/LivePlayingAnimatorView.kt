/*
 * An image view that shows the live-playing animated vector and runs it only while it is visible
 * and attached. init loads the drawable and tints it from the first styleable attribute. The
 * attach, detach and visibility callbacks start or stop the animation, and the colour setters tint
 * it again later.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.valsalor.live.common.ext.L

class LivePlayingAnimatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var vectorDrawable: Drawable? = null
    var color: Int? = null

    /**
     * Needs the drawable to have loaded; otherwise the !! throws.
     */
    fun setDrawableColor(color: Int) {
        vectorDrawable!!.setTint(color)
    }

    /**
     * Unlike setDrawableColor, this does nothing when the drawable is missing.
     */
    fun setDrawableColorResource(resourceId: Int) {
        if (context != null && vectorDrawable != null) {
            vectorDrawable!!.setTint(ContextCompat.getColor(context, resourceId))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) {
            L.e("开始绘制")
            if (vectorDrawable is AnimatedVectorDrawable) {
                (vectorDrawable as AnimatedVectorDrawable).start()
            }
        } else {
            stopPlaying()
        }
    }

    /**
     * Also called when an ancestor's visibility changes, with changedView set to that ancestor.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            L.e("开始绘制")
            if (vectorDrawable is AnimatedVectorDrawable) {
                (vectorDrawable as AnimatedVectorDrawable).start()
            }
        } else {
            stopPlaying()
        }
    }

    fun stopPlaying() {
        // Stops only a running animation, so repeat calls, or calls while hidden, do nothing.
        if (vectorDrawable is AnimatedVectorDrawable && (vectorDrawable as AnimatedVectorDrawable).isRunning) {
            (vectorDrawable as AnimatedVectorDrawable).stop()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlaying()
    }

    /**
     * Runs after the property initializers above, so vectorDrawable starts null and is set here.
     */
    init {
        vectorDrawable = AppCompatResources.getDrawable(context, com.valsalor.live.R.drawable.vector_live_playing)
        if (vectorDrawable != null) {
            setImageDrawable(vectorDrawable)
        }
        val typedArray = context.obtainStyledAttributes(attrs, com.valsalor.live.R.styleable.LivePlayingAnimatorView)
        try {
            // first attribute of the LivePlayingAnimatorView styleable
            color = typedArray.getColor(0, 0)
            // An attribute value of 0, which is also the default when unset, falls back to -0x1,
            // all bits set, which as an ARGB colour is opaque white.
            if (color != null && (color!! != 0)) {
                vectorDrawable?.setTint(color!!)
            } else if (vectorDrawable != null) {
                vectorDrawable!!.setTint(-0x1)
            }
        } catch (e: Exception) {
        } finally {
            typedArray.recycle()
        }
    }
}
