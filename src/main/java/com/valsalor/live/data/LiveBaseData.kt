/*
 * Mutable live-room settings; the price and theme lists and the chosen theme default to null, but
 * `is_price_open` must be passed.
 */
package com.valsalor.live.data

data class LiveBaseData(
    var cover: String,
    var name: String,
    var notice: String,
    var price: Int,
    var prices: List<Int>? = null,
    var themes: List<String>? = null,
    var theme: String? = null,
    var is_price_open: Int?
)
