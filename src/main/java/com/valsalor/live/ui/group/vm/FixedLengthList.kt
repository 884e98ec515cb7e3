/*
 * Bounded FIFO buffer: put appends non-null items, and getFirst removes the oldest, or returns
 * null when empty.
 */
package com.valsalor.live.ui.group.vm

import java.util.LinkedList

// 长度超出 maxLength 时丢弃最早放入的元素
class FixedLengthList<T>(private val maxLength: Int) {

    private val linkedList = LinkedList<T>()

    fun put(e: T?) {
        if (e == null) return
        // With maxLength 3 holding a, b, c, put(d) drops a, leaving b, c, d.
        if (linkedList.size >= maxLength) {
            linkedList.pollFirst()
        }
        linkedList.offerLast(e)
    }

    // 取出并移除第一个元素
    fun getFirst(): T? {
        if (linkedList.isEmpty()) return null
        if (linkedList.size == 0) return null
        return linkedList.pollFirst()

    }

    fun clear() {
        linkedList.clear()
    }
}
