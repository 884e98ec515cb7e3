/*
 * Holds a winning result in mutable, Serializable fields; all are nullable except num, a non-null
 * Long.
 */
package com.valsalor.live.data

import java.io.Serializable

data class LuckyWinningData(
        var live_num: String?,
        var multiple: String?,
        var win_num: String?,
        var num: Long,
        var user_id: Int?,
        var head: String?,
        var gift_id: Int?
        ): Serializable
