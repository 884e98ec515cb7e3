/*
 * Wraps one answer-call request: the constructor captures the call's fields, and invoking it
 * passes them in this order to the model's service callAnswer as a suspend call.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

/**
 * Request
 */
internal class CallViewModelCallAnswerRequest(
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val receiveInviteTime: Int,
    private val sendTime: Int,
    private val answerTime: Int,
){
    suspend operator fun invoke(): EmptyResponse {
        return model.mService.callAnswer(
            callId,
            uid,
            receiveInviteTime,
            sendTime,
            answerTime
        )
    }
}
