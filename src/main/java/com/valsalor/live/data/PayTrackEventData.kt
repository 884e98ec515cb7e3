/*
 * Holds a String currency, a Double price and an Int user_id as one immutable value.
 */
package com.valsalor.live.data

data class PayTrackEventData(
    val currency: String,
    val price: Double,
    val user_id: Int
)
