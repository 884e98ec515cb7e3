/*
 * Handles an exception from the call request. The work is done only while isLiveHubCallDone is
 * false: it clears TalkHelper's talk status, sends answerId as a status message and marks the call
 * done. It returns false in every case.
 */
package com.valsalor.live

import com.valsalor.live.talk.TalkHelper

class LiveHubCallFailureHandler(
    val viewModel: CallViewModel,
    val answerId: Int,
) : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        if (!viewModel.isLiveHubCallDone) {
            // 异常
            TalkHelper.instance.clearTalkStatus()
            viewModel.sendStatusMsg(answerId.toString())
            // LiveHubCallResponseHandler checks this same flag, so once it is set neither handler
            // acts again.
            viewModel.isLiveHubCallDone = true
        }
        return false
    }
}
