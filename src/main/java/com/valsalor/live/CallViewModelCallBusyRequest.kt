/*
 * Holds one busy-call request's fields and, when invoked, passes them to the model's service
 * callBusy, with sendTime before receiveInviteTime, unlike the answer request.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

/**
 * Request
 */
internal class CallViewModelCallBusyRequest(
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val sendTime: Int,
    private val receiveInviteTime: Int,
    private val action: Int,
){
    suspend operator fun invoke(): EmptyResponse {
        return model.mService.callBusy(
            callId,
            uid,
            sendTime,
            receiveInviteTime,
            action
        )
    }
}
