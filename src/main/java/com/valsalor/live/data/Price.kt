/*
 * Pairs two Int amounts, normal and vip, as one immutable value with value equality.
 */
package com.valsalor.live.data

data class Price(
    val normal: Int,
    val vip: Int
)
