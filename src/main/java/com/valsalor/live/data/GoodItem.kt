/*
 * One goods entry with a money string, two gold counts, a per-buy limit, and separate Apple and
 * Google product ids.
 */
package com.valsalor.live.data

data class GoodItem(
    val app_id: Int,
    val apple_product_id: String,
    val describe: String,
    val gift_gold_num: Int,
    val gold_num: Int,
    val goods_id: Int,
    val goods_name: String,
    val goods_type: Int,
    val google_product_id: String,
    val max_buy_num: Int,
    val money: String,
    val sort: Int,
    val status: Int,
    val time: Int
)
