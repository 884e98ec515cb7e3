/*
 * Holds one VIP goods order: order id and number, product id, integer payment status and time.
 */
package com.valsalor.live.data

data class VIPGoodOrderInfo(
    val order_id: Int,
    val order_num: String,
    val product_id: String,
    val pay_status: Int,
    val time: String
)
