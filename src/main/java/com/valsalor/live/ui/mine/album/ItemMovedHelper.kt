/*
 * Lets a drag callback report an item's move between positions.
 */
package com.valsalor.live.ui.mine.album

/**
 * 说明：相册拖动光标切换事件辅助类
 */
interface ItemMovedHelper {
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
