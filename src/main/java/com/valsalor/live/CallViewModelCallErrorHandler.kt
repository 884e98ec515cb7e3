/*
 * Handles a failed outgoing call by clearing the talk status and sending answerId's status
 * message, only while isCallDone is still false. It always returns false.
 */
package com.valsalor.live

import com.valsalor.live.talk.TalkHelper

/**
 * error handler
 */
internal class CallViewModelCallErrorHandler(
    private val model: CallViewModel,
    private val answerId: Int
) : (Exception) -> Boolean{
    override fun invoke(it: Exception): Boolean {
        TalkHelper.instance.clearTalkStatus()

        if (!model.isCallDone) {
            model.sendStatusMsg(answerId.toString())
            model.isCallDone = true
        }
        return false
    }
}
