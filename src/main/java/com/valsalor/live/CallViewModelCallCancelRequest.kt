/*
 * Holds one cancel-call request's fields and, when invoked, passes them in the same order to the
 * model's service callCancel, returning its EmptyResponse.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

/**
 * Request
 */
internal class CallViewModelCallCancelRequest(
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val sendTime: Int,
    private val cancelTime: Int,
    private val action: Int
){
    suspend operator fun invoke(): EmptyResponse {
        return model.mService.callCancel(
            callId,
            uid,
            sendTime,
            cancelTime,
            action
        )
    }
}
