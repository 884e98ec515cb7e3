/*
 * Makes a ViewPager page vertically. Touch X and Y are swapped before its horizontal drag logic
 * sees them, and a transformer moves the pages along the vertical axis. In vertical mode, both
 * touch overrides pass swapped events to ViewPager. HorizontalVerticalPageTransformer cancels the
 * horizontal slide and offsets each page by its height instead, and setVertical switches between
 * the two modes.
 */
package com.valsalor.live.common.liveplayer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class LiveVerticalViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var isVerticalMode = true

    fun setVertical(vertical: Boolean) {
        isVerticalMode = vertical
        // Leaving vertical mode removes the transformer but leaves overScrollMode as it was last
        // set.
        if (!vertical) {
            setPageTransformer(false, null)
            return
        }
        setPageTransformer(true, HorizontalVerticalPageTransformer())
        //去除越界之后的临界值阴影
        overScrollMode = View.OVER_SCROLL_NEVER
    }


    /**
     * 互换X Y
     */
    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        // Maps each axis proportionally onto the other: on a 1080x1920 pager, a touch at (100,
        // 1920) becomes (1080, about 177.8). Applying it twice restores the original point.
        val newX = ev.y / height * width
        val newY = ev.x / width * height
        // This mutates ev itself, so the returned event is the same object the caller passed in.
        ev.setLocation(newX, newY)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isVerticalMode) return super.onInterceptTouchEvent(ev)
        val intercepted = super.onInterceptTouchEvent(swapXY(ev) )
        // Swap back so child views receive the original coordinates.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return super.onTouchEvent(if (isVerticalMode) swapXY(ev) else ev)
    }


    class HorizontalVerticalPageTransformer : PageTransformer {
        companion object {
            private const val MIN_SCALE = 0.75f
        }

        /**
         * position is the page's offset from the current page in page widths: 0 is centered, and
         * -1 is one page before.
         */
        override fun transformPage(view: View, position: Float) {
            val w = view.width
            val h = view.height

            when {
                // [-Infinity,-1)
                position < -1 ->
                    view.alpha = 0f

                // [-1,1]
                position <= 1 -> {
                    // Within [-1,1], translationX = -position*w undoes ViewPager's horizontal
                    // offset, and translationY = position*h places the page vertically. At
                    // position 0.5 on a 1080x1920 page, X shifts by -540 and Y by 960.
                    view.alpha = 1f
                    // Counteract the default slide transition
                    view.translationX = w * -position
                    //set Y position to swipe in from top
                    val yPosition = position * h
                    view.translationY = yPosition

                }
                else -> // (1,+Infinity]
                    // This page is way off-screen to the right.
                    view.alpha = 0f
            }
        }
    }
}
