/*
 * Immutable five-value record whose amount is a String and whose time is an Int.
 */
package com.valsalor.live.data

data class EarnAddLog(
    val add_earn_num: String,
    val add_type: Int,
    val add_type_txt: String,
    val minus_user_id: Int,
    val time: Int
)
