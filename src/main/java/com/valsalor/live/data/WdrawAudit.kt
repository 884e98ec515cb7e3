/*
 * Describes a withdrawal audit row that holds earnings as a Double, withdrawn earnings as a String
 * and money as an Int, with times stored as Int.
 */
package com.valsalor.live.data

data class WdrawAudit(
    val audit_status: Int,
    val audit_time: Int,
    val broker_user_id: Int,
    val earn_num: Double,
    val id: Int,
    val remark: String,
    val time: Int,
    val user_id: Int,
    val wallet_account: String,
    val wallet_name: String,
    val wallet_type: String,
    val wdraw_earn_num: String,
    val wdraw_money: Int
)
