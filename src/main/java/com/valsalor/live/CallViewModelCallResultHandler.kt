/*
 * Turns the outgoing-call response into a CallBack posted to _callLiveData, guarded by isCallDone
 * so that only the first outcome is acted on. On success it posts the returned data; on any code
 * other than 20000 it shows the message, clears the talk status and sends answerId's status
 * message, as the error handler does.
 */
package com.valsalor.live

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.talk.TalkHelper

/**
 * onResult
 */
internal class CallViewModelCallResultHandler(
    private val model: CallViewModel,
    private val answerId: Int
) : (CommonResponse<CallBack>) -> Unit{
    override fun invoke(it: CommonResponse<CallBack>) {
        if (!model.isCallDone) {
            ZegoCallLog.instance.callToOtherResult(it.code)
            if (it.isSuccess()) {
                // If a successful response has null data, nothing is posted, yet isCallDone is
                // still set below.
                it.data?.let { callBack -> model._callLiveData.postValue(callBack) }
            } else if (it.code == 20000) {
                // Code 20000 still posts a CallBack, built from answerId with isGoodEnough
                // false.
                val callBack = CallBack(user_id = answerId, isGoodEnough = false)
                model._callLiveData.postValue(callBack)
            } else {
                ToastUtils.showShort(it.msg)
                TalkHelper.instance.clearTalkStatus()
                model.sendStatusMsg(answerId.toString())
            }
            // Both this handler and CallViewModelCallErrorHandler check and set isCallDone on the
            // model, so for one model only the first of them sends a status message.
            model.isCallDone = true
        }
    }
}
