/*
 * Holds one hang-up request's fields and, when invoked, passes them in the same order to the
 * model's service callHangUp, returning its EmptyResponse.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

/**
 * Request
 */
internal class CallViewModelHangUpRequest (
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val hangUpTime: Int,
    private val sendTime: Int,
    private val hangUpReason: Int
    ){
    suspend operator fun invoke(): EmptyResponse {
        return model.mService.callHangUp(
            callId,
            uid,
            hangUpTime,
            sendTime,
            hangUpReason
        )
    }
}
