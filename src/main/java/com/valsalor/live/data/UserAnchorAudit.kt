/*
 * Audit record whose Moshi adapter is generated at compile time, so JSON keys must match these
 * snake_case property names.
 */
package com.valsalor.live.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAnchorAudit(
    val audit_status: Int,
    val audit_time: Long,
    val id: Int,
    val remark: String,
    val time: Long,
    val user_id: Int,
    val video_url: String
)
