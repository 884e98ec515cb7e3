/*
 * Wraps one nullable Long, so readers must handle a missing number.
 */
package com.valsalor.live.data

data class LiveLuckyNum(
    val num: Long?
)
