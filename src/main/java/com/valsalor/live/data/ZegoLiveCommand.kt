/*
 * Carries an integer code, a nullable description and an optional user that defaults to null.
 */
package com.valsalor.live.data

data class ZegoLiveCommand(val code: Int, var desc: String?, var data: ZegoLiveUser?=null)
