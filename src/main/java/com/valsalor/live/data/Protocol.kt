/*
 * Nests a PrivacyPolicy and a ProtocolUser in one immutable record.
 */
package com.valsalor.live.data

data class Protocol(
    val privacy_policy: PrivacyPolicy,
    val protocol_user: ProtocolUser
)
