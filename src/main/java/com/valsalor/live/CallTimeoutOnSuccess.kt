/*
 * A success callback that logs the response message at debug level. If the view model's retry
 * check then accepts the result, it reissues callTimeout with the four captured values.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.data.EmptyResponse

internal class CallTimeoutOnSuccess(
    private val viewModel: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val sendTime: Int,
    private val action: Int
) : (EmptyResponse) -> Unit {

    override fun invoke(result: EmptyResponse) {
        LogUtils.d(result.msg)
        if (viewModel.retry(result)) {
            viewModel.callTimeout(callId, uid, sendTime, action)
        }
    }
}
