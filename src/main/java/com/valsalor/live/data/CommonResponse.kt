package com.valsalor.live.data

import com.squareup.moshi.Json

/**
 * The envelope of every server answer. Code 0 is success; any other code is a failure described
 * by msg (e.g. 1 balance too low, 20000 recharge needed, 50000 VIP needed, -1/-2 IP locked).
 */
open class CommonResponse<T>(
    val code: Int,
    val msg: String,
    @Json(name = "data") private val rawData: T?
) {
    /**
     * The JSON may carry null data (often on failures), so it is stored nullable; callers that
     * checked isSuccess read it as T.
     */
    @Suppress("UNCHECKED_CAST")
    val data: T
        get() = rawData as T

    val isSuccess: Boolean
        get() = code == SUCCESS_CODE

    // Some callers use the call form; it answers the same as the property.
    @JvmName("checkSuccess")
    fun isSuccess(): Boolean = isSuccess

    companion object {
        const val SUCCESS_CODE = 0
    }
}
