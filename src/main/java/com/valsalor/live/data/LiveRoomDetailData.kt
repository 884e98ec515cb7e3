/*
 * Bundles a live room's anchor, room, notice, visitors, message and user data, with rank data and
 * prize pool defaulting to null.
 */
package com.valsalor.live.data

data class LiveRoomDetailData(
        var result: Int? = 0,
        var anchor: LiveAnchor?, //主播信息
        var room: Room?, //房间信息
        var system_notice: String?, //系统公告
        var visitor_list: VisitorList?,
        var message: String?,
        var user: LiveUserInfoData? = null

        ,
        var rank_data: LiveRankData? = null
        ,
        var prize_pool: LivePrizePollData? = null //房间奖池
)
