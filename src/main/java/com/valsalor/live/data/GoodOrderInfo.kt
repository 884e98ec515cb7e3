/*
 * Holds one goods order record: payment, gold balance, user and timing fields as fixed values.
 */
package com.valsalor.live.data

/**
 * Only goodType can change after construction; it is nullable and defaults to 0.
 */
data class GoodOrderInfo(
    val gift_gold_num: Int,
    val goods_id: Int,
    val goods_num: Int,
    val ip_area: String,
    val order_id: Int,
    val order_num: String,
    val pay_amount: String,
    val pay_platform: Int,
    val pay_status: Int,
    val pay_time: Int,
    val platform_order_num: String,
    val product_id: String,
    val time: Int,
    val user_gold_num: Int,
    val user_id: Int,
    var goodType: Int? = 0
)
