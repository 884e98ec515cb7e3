/*
 * Holds read-only image URL, live number and nickname, all stored as strings.
 */
package com.valsalor.live.data

data class LiveNotificationData(
    val head_img_url: String,
    val live_num: String,
    val nick_name: String
)
