/*
 * Horizontal LinearLayoutManager whose smoothScrollToPosition brings the target item to the middle
 * of the list rather than just into view. It does this by handing a custom LinearSmoothScroller to
 * startSmoothScroll. That scroller also sets a fixed time per pixel, derived from screen density.
 */
package com.valsalor.live.ui.mine.adapter

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context) :
    LinearLayoutManager(context, HORIZONTAL, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Without a RecyclerView there is no context for the scroller, so the call does nothing.
        if (recyclerView != null) {
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    private class CenterSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the offset that moves the view's centre onto the box's centre, ignoring
            // snapPreference. Example: box 0..1000 and view 100..300 give 500 − 200 = 300.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            if (displayMetrics == null) return 10f
            // Time per pixel in milliseconds: at 400 dpi that is 0.25 ms, so 1000 px take about
            // 250 ms.
            return 100f / displayMetrics.densityDpi
        }
    }
}
