/*
 * Audit record with Int times and a remark, neither Serializable nor Moshi-annotated.
 */
package com.valsalor.live.data

data class UserBrokerAudit(
    val audit_status: Int,
    val audit_time: Int,
    val id: Int,
    val remark: String,
    val time: Int,
    val user_id: Int
)
