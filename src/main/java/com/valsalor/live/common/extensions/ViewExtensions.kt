/*
 * Provides view helpers that set up a RecyclerView in one call, switch a view between VISIBLE and
 * GONE, and turn off ViewPager2's overscroll glow.
 */
package com.valsalor.live.common.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager,
    adapter: RecyclerView.Adapter<*>,
    decorations: Array<RecyclerView.ItemDecoration> = emptyArray(),
    hasFixSize: Boolean=true
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    decorations.forEach {
        this.addItemDecoration(it)
    }
    overScrollMode= View.OVER_SCROLL_NEVER
    // Defaults to true, which tells RecyclerView that adapter content changes never alter its own
    // size.
    this.setHasFixedSize(hasFixSize)
}

fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * ViewPager2 keeps its pages in an internal RecyclerView at child 0; the safe cast does nothing if
 * that child is something else.
 */
fun ViewPager2.removeOverScroll() {
    (this.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
