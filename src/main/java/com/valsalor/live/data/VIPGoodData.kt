package com.valsalor.live.data

/**
 * vip商品数据类
 */
data class VIPGoodData(
    var goods_id: String? = "",
    var describe: String? = "",
    var money: String? = "",
    var num: String? = "",
    var unit: String? = "",
    var google_product_id: String? = "",
    var goods_name: String? = "",
    var unit_text: String? = "",
    var isSelected: Boolean = false,
    var gold_num: String? = ""
)
