/*
 * Describes one withdrawal entry, where the status and type codes each come with a text meaning,
 * and money and time are kept as strings.
 */
package com.valsalor.live.data

data class WalletWithdrawRecord(
    val audit_status: Int,
    val audit_status_mean: String,
    val id: Int,
    val pay_type: Int,
    val withdraw_money: String,
    val withdraw_no: String,
    val withdraw_time: String,
    val withdraw_type: Int,
    val withdraw_type_mean: String
)
