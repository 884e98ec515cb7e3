/*
 * Suspending CallViewModel extension that forwards callId, uid, sendTime and action, in that
 * order, to mService.liveHubCallTimeout and returns that EmptyResponse.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

suspend fun CallViewModel.liveHubCallTimeoutRequest(
    callId: Int, uid: Int,
    sendTime: Int, action: Int
): EmptyResponse {
    return mService.liveHubCallTimeout(
        callId, uid, sendTime, action
    )
}
