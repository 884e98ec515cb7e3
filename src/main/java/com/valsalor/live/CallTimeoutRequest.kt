/*
 * A suspendable request that passes its four captured values to the service's callTimeout and
 * returns that response unchanged.
 */
package com.valsalor.live

import com.valsalor.live.data.EmptyResponse

internal class CallTimeoutRequest(
    private val viewModel: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val sendTime: Int,
    private val action: Int
) : suspend () -> EmptyResponse {
    override suspend fun invoke(): EmptyResponse {
        return viewModel.mService.callTimeout(callId, uid, sendTime, action)
    }
}
