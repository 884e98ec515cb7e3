/*
 * Handles a cancel-call response: it logs the message and, when model.retry accepts the response,
 * calls model.callCancel again with the same captured arguments, so each retry repeats the
 * identical request.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.data.EmptyResponse

/**
 * onResult
 */
internal class CallViewModelCallCancelResultHandler(
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val sendTime: Int,
    private val cancelTime: Int,
    private val action: Int
) : (EmptyResponse) -> Unit{
    override fun invoke(it: EmptyResponse) {
        LogUtils.d(it.msg)
        if (model.retry(it)) {
            model.callCancel(callId, uid, sendTime, cancelTime, action)
        }
    }
}
