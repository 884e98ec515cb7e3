/*
 * Mutable anchor profile that implements Serializable, so it can go through Java serialization;
 * every field has a default, so it can be built with no arguments.
 */
package com.valsalor.live.data

import java.io.Serializable

/**
 * Most string fields are nullable with empty-string defaults, while bannerData starts as null
 * rather than an empty list.
 */
data class AnchorUserInfo(
    /** 用户id */
    var user_id: Int = 0,
    /** 昵称*/
    var nick_name: String? = "",
    /** 用户头像图片url*/
    var head_img_url: String? = "",
    /** 国家*/
    var country: String? = "",
    /** 是否在线 */
    var online_status: Boolean = false,
    /** 最后在线时间 */
    var last_online_time: String? = "",
    var active: String? = "",
    /** 来源类型 */
    var source_type: String = "",
    /** 首页图片url */
    var index_img_url: String? = "",
    var video_gold_price: Double? = 0.0,
    var sort: Int? = 0,
    /** 主播的 banner 集合 */
    var bannerData: MutableList<Banner>? = null
) : Serializable
