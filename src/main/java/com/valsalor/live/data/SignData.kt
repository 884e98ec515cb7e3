/*
 * Sign-in reward state where every field has a default, so it builds with no arguments.
 */
package com.valsalor.live.data

data class SignData(
    val sign_reward_content: String = "",
    var sign_reward_data: MutableList<SignRewardData> = mutableListOf(),
    var sign_reward_day: Int = 0,
    val is_sign: Int = 0,
    val sign_reward_title: String = ""
)
