/*
 * Serializable gift entry; only gift_id is required, and both counts are optional strings.
 */
package com.valsalor.live.data

import java.io.Serializable

data class CallGift(val gift_id: Int,var gift_count:String="",var gift_num:String="") : Serializable
