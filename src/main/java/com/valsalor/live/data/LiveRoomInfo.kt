/*
 * Holds one live room's details; counts and price are kept as strings, and the var fields (cover,
 * banners, lucky gifts, finish flag, user info) can be set after construction.
 */
package com.valsalor.live.data

import java.io.Serializable

data class LiveRoomInfo(
    val live_num: String,
    val member_num: String,
    var cover:String?="",
    val name: String,
    val price: String,
    val allow_max_member_num: String?,
    var bannerData: List<Banner>?=null,
    var luckyGiftData:List<LuckyWinningData>?=null,
    var isLiveFinish: Boolean =false,
    var mLiveUserInfoData: LiveUserInfoData?=null,
    val theme:String?=null
) : Serializable
