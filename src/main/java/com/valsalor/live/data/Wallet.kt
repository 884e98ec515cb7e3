/*
 * Holds a wallet balance decoded from JSON by a Moshi-generated adapter, with earnings kept as
 * strings and gold and experience counts as Long.
 */
package com.valsalor.live.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Wallet(
    val add_earn_num: String,
    val add_gold_num: Long,
    val anchor_level_exp: Long,
    val earn_num: String,
    val gold_num: Long,
    val level_exp: Long,
    val minus_earn_num: String,
    val minus_gold_num: Long,
    val withdraw_num: Int
)
