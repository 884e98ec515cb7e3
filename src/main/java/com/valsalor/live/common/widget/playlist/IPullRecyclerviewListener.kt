/*
 * Callbacks a list host receives about first layout, item visibility, scroll state, load-more and
 * player detach.
 */
package com.valsalor.live.common.widget.playlist

interface IPullRecyclerviewListener {
    fun doFirstLayoutFinish(position: Int)
    fun onItemVisibleListener(position: Int)
    fun onScrollStateListener(state: Int)
    fun onLoadMoreListener(position: Int)
    fun onPlayerDetachedFromWindow(position: Int)
}
