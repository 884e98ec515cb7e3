/*
 * Describes one gift in a user's package; Moshi maps the gift_id and gift_name keys onto camelCase
 * properties.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import java.io.Serializable

data class UserPackageGift (
    val id: Int,
    @Json(name = "gift_id") val giftId: Int,
    val gift_num: Int,
    @Json(name = "gift_name") val giftName: String,
    val gift_ico_url: String,
    val gift_img_url: String,
    val gift_ext: String,
    val desc:String
)  : Serializable
