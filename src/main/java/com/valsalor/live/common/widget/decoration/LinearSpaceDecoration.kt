package com.valsalor.live.common.widget.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even space between the items of a linear list, along its orientation
 * (RecyclerView.VERTICAL or HORIZONTAL). includeEdge adds the same space before the first item
 * and after the last.
 */
class LinearSpaceDecoration(
    private val orientation: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private val space = (8 * Resources.getSystem().displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val before = if (position == 0) (if (includeEdge) space else 0) else space / 2
        val after = if (position == last) (if (includeEdge) space else 0) else space - space / 2
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }
}
