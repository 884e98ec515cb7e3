package com.valsalor.live.data

import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this description and task id pair.
 */
@JsonClass(generateAdapter = true)
data class AnchorAuditTask(val desc: String,
                           val task_id: String)
