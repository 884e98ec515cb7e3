/*
 * Moshi adapter for integer flags: only 1 reads as true, so 2 reads false, and writing gives 1 or
 * 0.
 */
package com.valsalor.live.common.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BooleanIntAdapter {

    @FromJson
    fun fromJson(value: Int): Boolean {
        return value == 1
    }

    @ToJson
    fun toJson(value: Boolean): Int {
        return if (value) 1 else 0
    }
}
