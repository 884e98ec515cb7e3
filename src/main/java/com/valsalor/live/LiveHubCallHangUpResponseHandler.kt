/*
 * Logs the message of a hang-up EmptyResponse. When viewModel.retry accepts the response, it calls
 * viewModel.liveHubCallHangUp again with the arguments captured at construction. Unlike the cancel
 * handler, it posts nothing on success.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.data.EmptyResponse

class LiveHubCallHangUpResponseHandler(
    val viewModel: CallViewModel,
    val callId: Int,
    val uid: Int,
    val hangUpTime: Int,
    val sendTime: Int,
    val hangUpReason: Int,
) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        LogUtils.d(it.msg)
        if (viewModel.retry(it)) {
            viewModel.liveHubCallHangUp(
                callId,
                uid,
                hangUpTime,
                sendTime,
                hangUpReason
            )
        }
    }
}
