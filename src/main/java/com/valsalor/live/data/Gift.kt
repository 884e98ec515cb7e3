/*
 * Holds one gift record parsed from JSON; as Serializable, the whole object can go through Java
 * serialization.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Gift(
    val id: Int? = -1,
    @Json(name = "gift_ico_url")
    val giftIcoUrl: String,
    @Json(name="gift_id")
    val giftId: Int,
    @Json(name = "gift_img_url")
    val giftImgUrl: String,
    @Json(name="gift_name")
    val giftName: String,
    @Json(name="gift_price")
    val gift_price: Int,
    @Json(name="gift_price_type")
    val giftPriceType: Int,
    @Json(name="gift_type")
    val giftType: Int,
    val sort: Int,
    val status: Int,
    val time: Int,
    val gift_ext: String,
    var gift_num: Int? = 0
) : Serializable
