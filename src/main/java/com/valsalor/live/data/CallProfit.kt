/*
 * Immutable record pairing string and integer totals with a CallGift list; every field is
 * required.
 */
package com.valsalor.live.data

data class CallProfit(
    val call_earn: String,
    val duration: String,
    val earn_income: String,
    val exp_ticket: Int,
    val gift_earn: Int,
    val gift_list: List<CallGift>,
    val ticket_desc: String,
    val week_duration: String
)
