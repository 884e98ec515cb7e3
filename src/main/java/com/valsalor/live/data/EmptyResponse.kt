package com.valsalor.live.data

/**
 * CommonResponse subclass whose data defaults to a new Any instance rather than null.
 */
class EmptyResponse(code: Int, msg: String, data: Any? = Any()) :
    CommonResponse<Any?>(code, msg, data)
