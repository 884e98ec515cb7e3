package com.valsalor.live.common.widget.playlist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.valsalor.live.common.extensions.setVisible
import kotlin.math.abs

/**
 * A frame whose registered views can be swiped away: a swipe to the right slides them off to the
 * right ("clear screen"), a swipe to the left brings them back.
 */
open class ClearScreenFrame @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val clearViews = mutableListOf<View>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var isCleared = false

    fun addClearViews(vararg views: View) {
        clearViews.addAll(views)
    }

    fun removeAllClearViews() {
        clearViews.forEach { it.translationX = 0f }
        clearViews.clear()
        isCleared = false
    }

    fun setVisible(view: View, visible: Boolean) {
        view.setVisible(visible)
    }

    /**
     * Subclasses free their own resources here.
     */
    open fun release() {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Only a clearly horizontal drag is taken from the children.
                if (clearViews.isNotEmpty() && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY) * 2) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return clearViews.isNotEmpty()
            MotionEvent.ACTION_UP -> {
                val dx = event.x - downX
                if (abs(dx) > width / 5f) {
                    setCleared(dx > 0)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun setCleared(cleared: Boolean) {
        if (cleared == isCleared) return
        isCleared = cleared
        val target = if (cleared) width.toFloat() else 0f
        clearViews.forEach { it.animate().translationX(target).setDuration(300).start() }
    }
}
