/*
 * Mutable, serializable record of ids and signalling fields; every field except isGoodEnough is
 * nullable and defaults to null.
 */
package com.valsalor.live.data

import java.io.Serializable

data class CallBack(
    var call_id: Int? = null,
    var signalling_channel_id: String? = null,
    var user_id : Int? = null,
    var isGoodEnough: Boolean = true,
    var livehub_id: String? = null,
    var livehub_uid: String? = null,
    var livehub_my_id: Int? = null,
    var livehub_my_token: String? = null,
) : Serializable {
}
