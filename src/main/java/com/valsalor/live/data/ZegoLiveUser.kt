/*
 * Wraps a mutable string user id, used as a command's optional data.
 */
package com.valsalor.live.data

data class ZegoLiveUser(var user_id: String)
