/*
 * Suspending CallViewModel extension that passes its five Int arguments, in the same order, to
 * mService.liveHubCallCancel and returns that EmptyResponse.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

suspend fun CallViewModel.liveHubCallCancelRequest(
    callId: Int, uid: Int,
    sendTime: Int, cancelTime: Int,
    action: Int,
): EmptyResponse {
    return mService.liveHubCallCancel(
        callId, uid, sendTime,
        cancelTime, action
    )
}
