/*
 * Gold debit entry: amount, type code and text, time, recipient user.
 */
package com.valsalor.live.data

data class GoldMinusLog(
    val minus_gold_num: Int,
    val minus_type: Int,
    val minus_type_txt: String,
    val time: Int,
    val to_user_id: Int
)
