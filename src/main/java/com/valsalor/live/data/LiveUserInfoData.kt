/*
 * Holds one user's profile as a Serializable data class, so a LiveRoomInfo that carries it can
 * still be serialized; roles, follow state and gold_nums are nullable vars.
 */
package com.valsalor.live.data

import java.io.Serializable

data class LiveUserInfoData(
    val nick_name:String,
    val user_id:String,
    val head_img_url:String,
    val gender:String,
    val level:String,
    val country:String,
    var user_role:List<String>?,
    var user_role_ids:List<String>?,
    val is_vip: Boolean?,
    var is_follow: Boolean?,
    var follow: Int? = 0,
    var gold_nums:String?
) : Serializable
