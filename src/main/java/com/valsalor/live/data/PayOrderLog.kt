/*
 * Immutable order log entry carrying an Int pay_status alongside a separate pay_status_txt string.
 */
package com.valsalor.live.data

data class PayOrderLog(
    val order_id: Int,
    val order_num: String,
    val pay_amount: String,
    val pay_status: Int,
    val pay_status_txt: String,
    val time: Int
)
