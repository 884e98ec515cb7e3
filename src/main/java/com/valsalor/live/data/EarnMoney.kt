/*
 * Record of two String amounts plus has_agent, an Int that can be reassigned after construction.
 */
package com.valsalor.live.data

data class EarnMoney(
    val earn_num: String,
    val wdraw_money: String,
    var has_agent: Int
)
