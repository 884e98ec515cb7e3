/*
 * Holds pending gifts in FIFO order for the panel. put merges a gift equal to one already queued
 * by adding its num to the queued entry. poll hands out the first gift that is not playing and
 * removes it from the queue.
 */
package com.valsalor.live.common.gift

import com.valsalor.live.common.ext.L

import java.util.LinkedList
import java.util.Queue

class GiftQueue {
    private val queue: Queue<ILiveGift> = LinkedList()

    /**
     * Returns true only when the gift is newly offered. It returns false on null or on a merge:
     * for example, queued num 3 plus incoming num 2 leaves one entry with num 5.
     */
    fun put(mLiveGift: ILiveGift?): Boolean {
        if (mLiveGift == null) return false
        queue.forEach {
            if (mLiveGift == it) {
                L.e("重复礼物:==>>${mLiveGift.toGiftDetailString()}")
                it.num = it.num + mLiveGift.num
                return false
            }
        }
        return queue.offer(mLiveGift)
    }

    fun poll(): ILiveGift? {
        for (gift in queue) {
            if (!gift.isPlaying) {
                remove(gift)
                return gift
            }
        }
        return null
    }

    fun remove(liveGift: ILiveGift) {
        try {
            queue.remove(liveGift)
        } catch (e: Exception) {

        }
    }

    fun peek(): ILiveGift? {
        return queue.peek()
    }


    fun clear() {
        queue.clear()
    }
}
