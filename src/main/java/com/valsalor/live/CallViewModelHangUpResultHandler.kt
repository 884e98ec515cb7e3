/*
 * Handles a hang-up response: it records the result code in the call log, logs the message and,
 * when model.retry accepts the response, calls model.callHangUp again.
 */
package com.valsalor.live

import com.blankj.utilcode.util.LogUtils
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.data.EmptyResponse

/**
 * onResult
 */
internal class CallViewModelHangUpResultHandler(
    private val model: CallViewModel,
    private val callId: Int,
    private val uid: Int,
    private val hangUpTime: Int,
    private val sendTime: Int,
    private val hangUpReason: Int
) : (EmptyResponse) -> Unit{
    override fun invoke(it: EmptyResponse) {
        ZegoCallLog.instance.hangUpResult(it.code)
        LogUtils.d(it.msg)
        if (model.retry(it)) {
            // The retry reuses the captured hangUpTime and sendTime, so a repeated request carries
            // the original times.
            model.callHangUp(callId, uid, hangUpTime, sendTime, hangUpReason)
        }
    }
}
