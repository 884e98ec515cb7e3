/*
 * Immutable record pairing user_id with earn_num, which is kept as a String rather than a number.
 */
package com.valsalor.live.data

data class AnchorWallet(
    val earn_num: String,
    val user_id: Int
)
