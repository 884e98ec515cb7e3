/*
 * Unbounded FIFO queue: put appends, next removes the head or returns null when empty, and remove
 * deletes a given item.
 */
package com.valsalor.live.ui.group.vm

import java.util.LinkedList

class LuckyGiftsQueue<T> {

    private val winnings = LinkedList<T>()

    fun put(winning: T) {
        winnings.offer(winning)
    }

    fun next(): T? {
        return winnings.poll()
    }

    fun size(): Int {
        return winnings.size
    }

    fun remove(winning: T) {
        try {
            winnings.remove(winning)
        } catch (e: Exception) {
        }
    }
}
