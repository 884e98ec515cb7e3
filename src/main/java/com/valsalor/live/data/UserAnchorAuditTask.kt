/*
 * Task id with a boolean value; desc is transient, so Moshi ignores it and parsed tasks keep the
 * empty default.
 */
package com.valsalor.live.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserAnchorAuditTask(
    @Transient var desc:String="",
    val task_id: String,
    val value: Boolean,
) : Serializable
