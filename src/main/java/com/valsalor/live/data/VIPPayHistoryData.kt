/*
 * One VIP payment history row; its payment status is a String, with status_name alongside.
 */
package com.valsalor.live.data

data class VIPPayHistoryData(
    val id: Int,
    val vip_good_id: String,
    val pay_status: String,
    val price: String,
    val num: String,
    val time: String,
    val status_name:String,
    val goods_name:String
)
