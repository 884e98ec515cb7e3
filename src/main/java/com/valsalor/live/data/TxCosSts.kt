/*
 * Holds Credentials with expiration, expired-time, start-time and request id strings.
 */
package com.valsalor.live.data

data class TxCosSts(
    val credentials: Credentials,
    val expiration: String,
    val expiredTime: String,
    val requestId: String,
    val startTime: String
)
