package com.valsalor.live.common.net

/**
 * A server-side failure: the response code and message of a CommonResponse that is not a success.
 */
class ApiException(val code: Int, val msg: String) : Exception(msg)
