/*
 * A suspendable request that passes the captured request id, caller id, answer id, call time and
 * send time to the service's liveHubCallTo. It returns that CallBack response as is.
 */
package com.valsalor.live

import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CommonResponse

internal class LiveHubCallRequest(
    private val viewModel: CallViewModel,
    private val requestId: String,
    private val callerId: Int,
    private val answerId: Int,
    private val callTime: Int,
    private val sendTime: Int
) : suspend () -> CommonResponse<CallBack> {

    override suspend fun invoke(): CommonResponse<CallBack> {
        return viewModel.mService.liveHubCallTo(
            requestId,
            callerId,
            answerId,
            callTime,
            sendTime
        )
    }
}
