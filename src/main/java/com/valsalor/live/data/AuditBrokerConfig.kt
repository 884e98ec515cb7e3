/*
 * Describes one audit field's required and status flags.
 */
package com.valsalor.live.data

/**
 * Each boolean flag has a matching text field.
 */
data class AuditBrokerConfig(
    val field_name: String,
    val id: Int,
    val is_must: Boolean,
    val is_must_txt: String,
    val status: Boolean,
    val status_txt: String
)
