package com.valsalor.live.data

/**
 * One complaint reason from the server's complaint type config; id is sent as complaint_type.
 */
data class ReportItem(
    val id: Int,
    val name: String
)
