/*
 * Handles the answer-call response once: it logs the result code, then, while isCallAnswer is
 * false, posts true to _callAnswerLiveData on success or shows the message on failure.
 */
package com.valsalor.live

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.data.EmptyResponse

/**
 * onResult
 */
internal class CallViewModelCallAnswerResultHandler(
    private val model: CallViewModel
) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        ZegoCallLog.instance.answerCallResult(it.code)
        if (!model.isCallAnswer) {
            if (it.isSuccess()) {
                model._callAnswerLiveData.postValue(true)
            } else {
                ToastUtils.showShort(it.msg)
            }
            // The flag is set after either outcome, so any later response is only logged and is
            // never posted or shown.
            model.isCallAnswer = true
        }
    }
}
