/*
 * Debounces clicks app-wide with one shared timestamp.
 */
package com.valsalor.live.common.utils

object FastClickUtils {
    private var lastClickTime: Long = 0
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // Rejected clicks keep the old timestamp, so the window runs from the last accepted click.
        if (1 <= timeD && timeD <= 1000) {
            return true
        }
        lastClickTime = time
        return false
    }
}
