/*
 * Links two user ids; fans_user and atten_user are nullable vars, so they can be assigned after
 * construction.
 */
package com.valsalor.live.data

data class UserFansAndAttention(
    val id: Int,
    val user_id: Int,
    val attention_user_id: Int,
    val time: Int,
    var fans_user: ObjectUser?,
    var atten_user: ObjectUser?,
)
