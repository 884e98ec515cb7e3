/*
 * One entry in a ranking list, holding user identity, online status and counts.
 */
package com.valsalor.live.data

data class RanksUserInfo(
    var user_id: Int = 0,
    var nick_name: String? = "",
    var head_img_url: String? = "",
    var online_status: Boolean = false,
    var like_nums: String? = "",
    var ranking: Int = 1,
    var _like_nums: Int = 0,
    var gold_nums: String? = "",
    var _gold_nums: String? = ""
)
