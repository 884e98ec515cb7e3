/*
 * Ticket earning status; only this_num is nullable and defaults to 0 when omitted.
 */
package com.valsalor.live.data

data class TicketNextEarn(
    val btn_status: Int,
    val next_interval: Int,
    val next_receive_num: Int,
    val num: Int,
    val this_num: Int? = 0
)
