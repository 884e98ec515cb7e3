/*
 * Carries one entry of a live ranking list, with its rank position and gold count kept both as
 * text and as a number.
 */
package com.valsalor.live.data

data class LiveRankDetailInfo(
        var user_id: Int?,
        val _gold_nums: String,
        val gold_nums: Int,
        val live_num: String,
        val member_num: String? = null,
        var cover: String?,
        var head_img_url: String?,
        var name: String?,
        var price: String?,
        var nick_name: String?,
        var allow_max_member_num: String? = null,
        val ranking: Int,
        var status: Int? = 0

)
