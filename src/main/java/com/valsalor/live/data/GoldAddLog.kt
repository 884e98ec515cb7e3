/*
 * Gold credit entry: amount, type code and text, time.
 */
package com.valsalor.live.data

data class GoldAddLog(
    val add_gold_num: Int,
    val add_type: Int,
    val add_type_txt: String,
    val time: Int
)
