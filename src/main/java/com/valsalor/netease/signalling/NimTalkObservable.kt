/*
 * Creates a signalling channel of the given type and room id with an empty extension string, and
 * reports the SDK result through two lambdas. Code 200 calls onSucceed with the possibly null
 * channel info; any other code calls onFailed with that code and the exception message, which is
 * null when no exception was given.
 */
package com.valsalor.netease.signalling

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.avsignalling.SignallingService
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo

object NimTalkObservable {
    fun createRoom(
        type: ChannelType, roomId: String, onSucceed: (ChannelBaseInfo?) -> Unit,
        onFailed: (code: Int, msg: String?) -> Unit
    ) {
        NIMClient.getService(SignallingService::class.java)
            .create(type, roomId, "")
            .setCallback(object : RequestCallbackWrapper<ChannelBaseInfo?>() {
                override fun onResult(code: Int, result: ChannelBaseInfo?, exception: Throwable?) {
                    if (code == 200) {
                        onSucceed(result)
                    } else {
                        onFailed(code, exception?.message)
                    }
                }
            })
    }
}
