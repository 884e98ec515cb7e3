/*
 * Read-only live-session summary: fan, visitor and gifting-viewer counts are integers, while
 * duration, room and points profit are strings.
 */
package com.valsalor.live.data

data class LiveProfile(
    val add_fans_num: Int,
    val cover: String,
    val live_duration: String,
    val live_room: String,
    val max_visitors: Int,
    val name: String,
    val points_profit: String,
    val send_gift_viewer_num: Int
)
