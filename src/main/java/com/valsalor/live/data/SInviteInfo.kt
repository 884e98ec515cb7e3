/*
 * Holds one invite's details; Serializable so Java serialization can write it, while country stays
 * mutable and defaults empty.
 */
package com.valsalor.live.data

import java.io.Serializable

data class SInviteInfo(
    val name: String,
    val userId: String,
    val avatar: String,
    var country: String = "",
    val requestId: String,
    val price: Int,
    val callId: Int,
    val isMatch: Int = 0,
) : Serializable
