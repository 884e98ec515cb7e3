/*
 * Immutable user record except for live_num, which is mutable and may be null.
 */
package com.valsalor.live.data

data class ObjectUser(
    val user_id: Int,
    val nick_name: String,
    val head_img_url: String,
    val online_status: String,
    val source_type:String,
    var live_num: String?
)
