/*
 * Captures one outgoing call's identifiers and times; invoking it forwards them to the model's
 * service callTo and returns the CommonResponse carrying a CallBack for the result handler.
 */
package com.valsalor.live

import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CommonResponse

/**
 * Request
 */
internal class CallViewModelCallRequest(
    private val model: CallViewModel,
    private val requestId: String,
    private val callerId: Int,
    private val answerId: Int,
    private val callTime: Int,
    private val sendTime: Int,
){
    suspend operator fun invoke(): CommonResponse<CallBack> {
        return model.mService.callTo(
            requestId,
            callerId,
            answerId,
            callTime,
            sendTime
        )
    }
}
