/*
 * Handles a busy-call response: it logs the message and, when model.retry accepts the response,
 * calls model.callBusy again with the same captured arguments, so each retry repeats the identical
 * request.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.data.EmptyResponse

/**
 * onResult
 */
internal class CallViewModelCallBusyResultHandler(
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val sendTime: Int,
    private val receiveInviteTime: Int,
    private val action: Int
) : (EmptyResponse) -> Unit{
    override fun invoke(it: EmptyResponse) {
        LogUtils.d(it.msg)
        if (model.retry(it)) {
            model.callBusy(callId, uid, sendTime, receiveInviteTime, action)
        }
    }
}
