package com.valsalor.live.data

/**
 * @Description --- 找比赛-匹配页数据
 *
 */
data class FindPageData(
        var btn_status: Int?,
        var can_receive_ticket_num: Int?,
        var can_use_ticket_num: Int,
        val gold_num: String,
        val match_number: Int,
        var next_ticket_time: Int?,
        var price: Price?,
        val user_list: List<User>
)
