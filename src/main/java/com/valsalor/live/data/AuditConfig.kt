/*
 * Audit on/off flags and anchor audit tasks, read by Moshi.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditConfig(
    val anchor_audit: Boolean,
    @Json(name = "anchor_audit_pre_task")
    val anchorAuditPreTask: Boolean,
    val anchor_audit_task_list: List<AnchorAuditTask>,
    val man_anchor_audit: Boolean,
    val user_audit: Boolean,
    val woman_anchor_audit: Boolean
)
