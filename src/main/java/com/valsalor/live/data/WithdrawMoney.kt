/*
 * Pairs a withdrawal money amount, kept as a string, with an integer count.
 */
package com.valsalor.live.data

data class WithdrawMoney(
    val withdraw_money: String,
    val withdraw_num: Int
)
