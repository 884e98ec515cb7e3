/*
 * A broker's profile, parsed by Moshi's generated adapter.
 */
package com.valsalor.live.data

import com.squareup.moshi.JsonClass

/**
 * bind_time defaults to 0 when JSON omits it and can be changed later.
 */
@JsonClass(generateAdapter = true)
data class BrokerInfo(
    var bind_time: Long = 0L,
    val country: String,
    val head_img_url: String,
    val invite_code: String,
    val nick_name: String,
    val online_status: Boolean,
    val user_id: Int
)
