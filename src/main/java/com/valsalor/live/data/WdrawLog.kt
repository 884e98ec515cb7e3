/*
 * Holds one withdrawal record: amounts as strings, times, ids and audit status as integers, plus
 * the destination wallet's account, name and type.
 */
package com.valsalor.live.data

data class WdrawLog(
    val audit_status: Int,
    val audit_time: Int,
    val broker_user_id: Int,
    val earn_num: String,
    val id: Int,
    val remark: String,
    val time: Int,
    val user_id: Int,
    val wallet_account: String,
    val wallet_name: String,
    val wallet_type: String,
    val wdraw_earn_num: String,
    val wdraw_money: String
)
