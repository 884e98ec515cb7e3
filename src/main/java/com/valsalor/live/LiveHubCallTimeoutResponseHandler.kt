/*
 * Logs the message of a timeout EmptyResponse. When viewModel.retry accepts the response, it calls
 * viewModel.liveHubCallTimeout again with the four arguments captured at construction. It posts
 * nothing on success.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.data.EmptyResponse

class LiveHubCallTimeoutResponseHandler(
    val viewModel: CallViewModel,
    val callId: Int,
    val uid: Int,
    val sendTime: Int,
    val action: Int,
) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        LogUtils.d(it.msg)
        if (viewModel.retry(it)) {
            viewModel.liveHubCallTimeout(
                callId, uid,
                sendTime, action
            )
        }
    }
}
