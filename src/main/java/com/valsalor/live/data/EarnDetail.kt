/*
 * Three-value record in which only duration is nullable and can be reassigned after construction.
 */
package com.valsalor.live.data

data class EarnDetail(
    var duration: Int?,
    val earn_num: String,
    val order_count: String
)
