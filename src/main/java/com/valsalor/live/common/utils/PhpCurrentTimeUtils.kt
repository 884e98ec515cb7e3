/*
 * Gives the current Unix time in whole seconds as an Int.
 */
package com.valsalor.live.common.utils

object PhpCurrentTimeUtils {
    /**
     * 获取php的时间戳，精确到秒记录10位
     */
    fun currentTimeMillis() : Int {
        var currentTimeMillis = System.currentTimeMillis().toString()
        // Keeping the first 10 of the 13 millisecond digits drops the last three, so 1234567890123
        // becomes 1234567890.
        currentTimeMillis = currentTimeMillis.substring(0,10)
        return currentTimeMillis.toInt()
    }
}
