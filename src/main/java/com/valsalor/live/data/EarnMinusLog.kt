/*
 * Immutable four-value record shaped like EarnAddLog, but with no user id field.
 */
package com.valsalor.live.data

data class EarnMinusLog(
    val minus_earn_num: String,
    val minus_type: Int,
    val minus_type_txt: String,
    val time: Int
)
