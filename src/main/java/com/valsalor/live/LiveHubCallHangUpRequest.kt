/*
 * Suspending CallViewModel extension that passes callId, uid, hangUpTime, sendTime and
 * hangUpReason, in that order, to mService.liveHubCallHangUp and returns that EmptyResponse.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

suspend fun CallViewModel.liveHubCallHangUpRequest(
    callId: Int,
    uid: Int,
    hangUpTime: Int,
    sendTime: Int,
    hangUpReason: Int
): EmptyResponse {
    return mService.liveHubCallHangUp(
        callId,
        uid,
        hangUpTime,
        sendTime,
        hangUpReason
    )
}
