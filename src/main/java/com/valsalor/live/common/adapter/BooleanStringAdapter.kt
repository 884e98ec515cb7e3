/*
 * Moshi adapter for string flags: only exactly "1" reads true, so "true" reads false, and writing
 * gives "1" or "0".
 */
package com.valsalor.live.common.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BooleanStringAdapter {

    @FromJson
    fun fromJson(value: String): Boolean {
        return value == "1"
    }

    @ToJson
    fun toJson(value: Boolean): String {
        return if (value) "1" else "0"
    }
}
