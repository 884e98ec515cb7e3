/*
 * Serializable timeout settings, where matching_timeout is nullable and defaults to 0.
 */
package com.valsalor.live.data

import java.io.Serializable

data class ImConfig(
    val call_timeout: Int,// 呼叫超时
    val http_polling_timeout: Int,
    val matching_timeout: Int? = 0
) : Serializable
