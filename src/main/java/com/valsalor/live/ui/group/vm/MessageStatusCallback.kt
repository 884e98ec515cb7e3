/*
 * Sets an IM message's status once a request completes: code 200 marks it success and any other
 * code marks it fail, ignoring the exception.
 */
package com.valsalor.live.ui.group.vm

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class MessageStatusCallback(private val message: IMMessage):RequestCallbackWrapper<Void>(){
    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
        message.status = if (code == 200) {
            MsgStatusEnum.success
        } else {
            MsgStatusEnum.fail
        }
    }
}
