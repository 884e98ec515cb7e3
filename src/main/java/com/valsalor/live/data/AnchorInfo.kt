/*
 * Immutable anchor profile record; all six fields are required at construction and none may be
 * null.
 */
package com.valsalor.live.data

data class AnchorInfo(
    val head_img_url: String,
    val nick_name: String,
    val online_status: Boolean,
    val country: String,
    val source_type: String,
    val user_id: Int
)
