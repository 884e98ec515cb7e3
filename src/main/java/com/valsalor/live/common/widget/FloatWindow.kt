package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The small local video window of a call. It can be dragged anywhere inside its parent and put
 * back at the place given to initLocalPosition.
 */
class FloatWindow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var defaultX = 0f
    private var defaultY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /**
     * Sets the default place, left and top in pixels within the parent, and moves there.
     */
    fun initLocalPosition(left: Int, top: Int) {
        defaultX = left.toFloat()
        defaultY = top.toFloat()
        resetPosition()
    }

    fun resetPosition() {
        x = defaultX
        y = defaultY
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (pastSlop(ev)) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (dragging || pastSlop(event)) {
                    dragging = true
                    moveTo(downX + event.rawX - downRawX, downY + event.rawY - downRawY)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) performClick()
                dragging = false
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun startDrag(ev: MotionEvent) {
        downRawX = ev.rawX
        downRawY = ev.rawY
        downX = x
        downY = y
        dragging = false
    }

    private fun pastSlop(ev: MotionEvent) =
        abs(ev.rawX - downRawX) > touchSlop || abs(ev.rawY - downRawY) > touchSlop

    /**
     * Keeps the window wholly inside its parent.
     */
    private fun moveTo(newX: Float, newY: Float) {
        val parent = parent as? View
        x = if (parent != null) newX.coerceIn(0f, (parent.width - width).coerceAtLeast(0).toFloat()) else newX
        y = if (parent != null) newY.coerceIn(0f, (parent.height - height).coerceAtLeast(0).toFloat()) else newY
    }
}
