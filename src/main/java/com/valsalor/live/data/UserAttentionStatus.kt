/*
 * Attention record where every field is nullable; only user_id has a default, 0.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UserAttentionStatus(
    val attention_user_id: String?,
    val id: Int?,
    val time: String?,
    val user_id: Int? = 0
): Serializable
