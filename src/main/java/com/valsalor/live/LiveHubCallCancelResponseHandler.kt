/*
 * Handles the EmptyResponse of a cancel call. It logs the message and posts true to the view
 * model's cancel LiveData on success. When viewModel.retry accepts the response, it calls
 * viewModel.liveHubCallCancel again.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.data.EmptyResponse

class LiveHubCallCancelResponseHandler(
    val viewModel: CallViewModel,
    val callId: Int,
    val uid: Int,
    val sendTime: Int,
    val cancelTime: Int,
    val action: Int,
) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        LogUtils.d(it.msg)
        if (it.isSuccess) {
            viewModel._callCancelLiveData.postValue(true)
        }
        // The constructor keeps every original argument so that a retry repeats the identical
        // call.
        if (viewModel.retry(it)) {
            viewModel.liveHubCallCancel(
                callId, uid,
                sendTime, cancelTime,
                action
            )
        }
    }
}
