package com.valsalor.live.data

/**
 * 主播的收入
 */
data class AnchorEarn(
        val all_earn_num: String,
        val earn_num: String,
        val gift_earn: EarnDetail,
        val video_earn: EarnDetail,
        val private_video_earn: EarnDetail,
        val private_photo_earn: EarnDetail,
        val week_earn_num: String,
        val live_earn: EarnDetail
)
