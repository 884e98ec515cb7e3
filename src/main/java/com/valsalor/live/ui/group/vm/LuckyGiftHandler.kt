/*
 * Shared queue of lucky-gift wins, each wrapped in a LuckyMessage that starts as READY. Lookups
 * return the first READY entry and store its position in curElementIndex, which
 * nextLuckyGiftMessage and getLuckyPlayingMessage read. The handler never sets a status itself;
 * statuses change only through the LuckyMessage objects it returns. removeLastPlayingMessage and
 * playEnd then prune entries by status.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.common.ext.L
import com.valsalor.live.data.LuckyWinningData

import java.util.LinkedList

// 幸运礼物展示队列，超出固定长度时移除最早加入的礼物
class LuckyGiftHandler {

    private val linkedList = LinkedList<LuckyMessage>()

    /**
     * Index of the entry last returned by getLuckyGift or luckyGiftMessage; playEnd resets it to
     * 0.
     */
    private var curElementIndex = 0

    private val MAX_SIZE = 10

    fun addGift(data: LuckyWinningData) {
        // At MAX_SIZE (10) the head entry is dropped whatever its status, so an 11th gift removes
        // the oldest before being appended.
        if (linkedList.size < MAX_SIZE) {
            linkedList.add(LuckyMessage(READY, data))
        } else {
            linkedList.removeAt(0)
            linkedList.add(LuckyMessage(READY, data))
        }
        L.e("加入礼物==>>$data linkedList长度==>${linkedList.size}")

    }

    fun getLuckyGift(): LuckyWinningData? {
        if (linkedList.isEmpty()) return null
        try {
            val s = linkedList.size
            var i = 0
            if (s > 0) {
                do {
                    val element = linkedList[i]
                    if (element.status == READY) {
                        curElementIndex = i
                        return element.data
                    }

                } while (++i < s)
            }
        } catch (e: Exception) {
            L.e("获取幸运礼物异常")
        }

        return null
    }

    /**
     * Same scan as getLuckyGift, but returns the wrapper so its status can be changed; with
     * statuses FINISH, PLAYING, READY it returns index 2 and sets curElementIndex to 2.
     */
    val luckyGiftMessage: LuckyMessage? get() {
        if (linkedList.isEmpty()) return null
        try {
            val s = linkedList.size
            var i = 0
            if (s > 0) {
                do {
                    val element = linkedList[i]
                    if (element.status == READY) {
                        curElementIndex = i
                        return element
                    }

                } while (++i < s)
            }
        } catch (e: Exception) {
            L.e("获取幸运礼物异常")
        }

        return null
    }


    // 只查看下一个元素，不移动当前下标
    val nextLuckyGiftMessage: LuckyMessage? get() {
        if (linkedList.isEmpty()) return null
        try {
            val s = linkedList.size
            // Returns the entry after curElementIndex whatever its status, or null when
            // curElementIndex is the last index.
            if (s > curElementIndex + 1) {
                return linkedList[curElementIndex + 1]
            }

        } catch (e: Exception) {
            L.e("获取下一个幸运礼物异常")
        }

        return null
    }

    fun getLuckyPlayingMessage(): LuckyMessage? {
        if (linkedList.isEmpty()) return null
        return linkedList.getOrNull(curElementIndex)
    }

    fun removeLastPlayingMessage() {
        try {
            if (linkedList.isEmpty()) return
            val iter: MutableIterator<LuckyMessage> = linkedList.iterator()
            while (iter.hasNext()) {
                val str = iter.next()
                if (str.status == PLAYING) {
                    iter.remove()
                }
            }
        } catch (e: Exception) {
            L.e("removeLastPlayingMessage fail ===>$e")
        }

    }

    val size: Int get() {
        return linkedList.size
    }

    fun playEnd() {
        if (linkedList.isEmpty()) return
        try {
            val iter: MutableIterator<LuckyMessage> = linkedList.iterator()
            while (iter.hasNext()) {
                val str = iter.next()
                if (str.status == FINISH) {
                    L.e("删除元素==>$str")
                    iter.remove()
                }
            }
        } catch (e: Exception) {
            L.e("删除礼物异常")
        }
        // Reset after the removals, since positions shift once FINISH entries are gone.
        curElementIndex = 0
    }

    companion object {
        /**
         * Holder is a nested object initialized on first access, so every getInstance call returns
         * the same handler.
         */
        @JvmStatic fun getInstance() = Holder.holder
    }

    private object Holder {
        val holder = LuckyGiftHandler()
    }
}
