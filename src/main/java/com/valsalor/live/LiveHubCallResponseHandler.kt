/*
 * Turns the CommonResponse of a call request into view-model state. It acts only while
 * isLiveHubCallDone is false and then sets that flag, so whichever of this handler and
 * LiveHubCallFailureHandler runs first decides the outcome. On success it posts the returned
 * CallBack. Code 20000 posts a CallBack for answerId with isGoodEnough false. Any other failure
 * toasts the message, clears the talk status and sends answerId as a status message.
 */
package com.valsalor.live

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.talk.TalkHelper

class LiveHubCallResponseHandler(
    val viewModel: CallViewModel,
    val answerId: Int,
) : (CommonResponse<CallBack>) -> Unit {
    override fun invoke(it: CommonResponse<CallBack>) {
        if (!viewModel.isLiveHubCallDone) {
            if (it.isSuccess) {
                // A success whose data is null posts nothing, yet the call is still marked done
                // below.
                it.data?.run { viewModel._callLiveData.postValue(this) }
            } else {
                when (it.code) {
                    20000 -> {
                        // Only the callee and isGoodEnough are set; the rest keep CallBack's defaults
                        viewModel._callLiveData.postValue(
                            CallBack(
                                user_id = answerId,
                                isGoodEnough = false,
                            )
                        )
                    }
                    else -> {
                        // 其他錯误
                        ToastUtils.showShort(it.msg)
                        TalkHelper.instance.clearTalkStatus()
                        viewModel.sendStatusMsg(answerId.toString())
                    }
                }
            }
            // This runs on every path, including a null-data success, so any later response or
            // failure for this call is ignored.
            viewModel.isLiveHubCallDone = true
        }
    }
}
