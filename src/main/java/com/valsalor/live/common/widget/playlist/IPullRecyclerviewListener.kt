package com.valsalor.live.common.widget.playlist

/**
 * Every callback except onScrollStateListener receives an item position.
 */
interface IPullRecyclerviewListener {
    fun doFirstLayoutFinish(position: Int)
    fun onItemVisibleListener(position: Int)
    fun onScrollStateListener(state: Int)
    fun onLoaderMoreListener(position: Int)
    fun onPlayerDetacherFromWindow(position: Int)
}
