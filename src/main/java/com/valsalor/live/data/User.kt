/*
 * Holds a user's profile as read from JSON, with each JSON key mapped onto a property and a
 * default used when the key is absent. The role, gender and level queries all derive from the
 * userRole codes, gender, level and anchorLevel fields, so changing those values changes every
 * answer.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "user_id") var id: Int = 0,
    var email: String = "",
    var online_status: String = "",
    @Json(name = "nick_name") var nickName: String = "",
    @Json(name = "head_img_url") var avatar: String = "",
    // 0.未定义 1.男 2.女
    var gender: Int = 0,
    var birth: String = "",
    var country: String = "",
    @Json(name = "is_register") var isRegister: Int = 0,
    @Json(name = "is_complete") var isComplete: Int = 0,
    var open_platform: Int = 1,
    @Json(name = "yunxin_token") var imToken: String = "",
    @Json(name = "api_token") var token: String = "",
    @Json(name = "source_type") var sourceType: String = "",
    var sign: String = "",
    var active: Int = 0,
    var level: Int = 1,
    val index_img_url: String = "",
    @Json(name = "anchor_level") var anchorLevel: Int = 1,
    @Json(name = "user_role") val userRole: List<Int> = emptyList(), //1-普通用户 2-主播
    @Json(name = "user_block") val userBlock: List<Int> = emptyList(),
    @Json(name = "video_gold_price") val price: Int = 0,
    val user_fans_count: Int = 0,     //粉丝数量
    var attention_status: Int = 0,                //关注状态
    val eval_grade_avg: Float = 0f,             //平均评分
    val age: String = "",                     //年龄
    val user_photo: List<UserPhoto> = emptyList(),
    val user_video: List<UserVideo> = emptyList(),
    val grade_label: List<UserGradeLabel> = emptyList(),
    val receive_gift: List<CallGift> = emptyList(),
    val user_attention_status: UserAttentionStatus?,
    var vip: Int = 0,
    var vip_tip: String = "",
    var vip_avatar_frame: String? = "",
    var vip_identification: String? = "",
    var private_photo_gold_price: Int = 0,  // 私密照片单价
    var private_video_gold_price: Int = 0,   // 私密视频单价
    var next_user: NextUser? = null,
    var is_block: Int? = 0,
    var live_num: String? = null,
    var gold_num: String? = "0",
    var gold_num_int: Int = 0,
) : Serializable, IUser {

    // Reads vip; a value set here is kept but never read.
    var isVip: Boolean = false
        get() = vip == 1

    // Returns 2 when userRole contains code 2 and 1 otherwise, so [1, 2] gives 2 and an empty list
    // gives 1; it agrees with isAnchor.
    override fun getUserType(): Int {
        return if (!userRole.contains(2)) {
            1
        } else {
            2
        }
    }

    override fun getUserGender(): Int = gender

    // Anchors report anchorLevel and everyone else level; both default to 1.
    override fun getUserLevel(): Int {
        return if (isAnchor)
            anchorLevel
        else
            level
    }

    val isAnchor: Boolean get() {
        return userRole.contains(2)
    }

    // With gender 0, both isMan and isWoMan are false.
    val isMan: Boolean get() {
        return gender == 1
    }

    val isWoMan: Boolean get() {
        return gender == 2
    }

    /**
     * 会长主播
     */
    fun isGuildAnchor(): Boolean {
        // Checks code 4 alone and does not require the anchor code 2.
        return userRole.contains(4)
    }

    /**
     * 外援主播
     */
    val isOtherAnchor: Boolean get() {
        // Needs both codes, so [2, 6] gives true but [6] gives false.
        return isAnchor && userRole.contains(6)
    }
}
