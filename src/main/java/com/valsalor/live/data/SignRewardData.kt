/*
 * One sign reward entry; only is_check is mutable, and day and reward_num are strings.
 */
package com.valsalor.live.data

data class SignRewardData(
    val day: String,
    val icon: String,
    var is_check: Int,
    val reward_desc: String,
    val reward_num: String
)
