/*
 * Formats durations as clock text and masks contact details in chat messages.
 */
package com.valsalor.live.common.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.TimeZone

object YahUtils {

    // 设置时间格式化
    fun durationTime2String(time: Long, pattern: String = "mm:ss"): String {
        val f = SimpleDateFormat(pattern).apply {
            timeZone = TimeZone.getTimeZone("GTM+8")
        }
        // The duration is formatted like a timestamp, so "mm:ss" drops the hours: 125000 ms gives
        // "02:05".
        return TimeUtils.millis2String(time, f)
    }

    /**
     * 过滤消息中的电话号码、wathapp 标识
     */
    fun filterMsg(msg: String): String {
        var msg = msg
        val buffer = StringBuilder()
        val pattern = "\\d+".toRegex()
        var matcher = pattern.find(msg)
        while (matcher != null) {
            buffer.append(matcher.value)
            matcher = matcher.next()
        }
        // Digits are counted across the whole message, not per run: "call 123 4567" has 7, so
        // every digit becomes "*".
        if (buffer.length > 6) {
            msg = msg.replace("\\d".toRegex(), "*")
        }
        // Each listed token is replaced by a single "*", ignoring case.
        msg = msg.replace("wstp", "*", true)
        msg = msg.replace("Whatsapp", "*", true)
        msg = msg.replace("W/app", "*", true)
        msg = msg.replace("wtsp", "*", true)
        return msg
    }
}
