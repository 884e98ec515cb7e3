/*
 * Handles the main screen's server calls and call-cancel notifications. initMainData fetches the
 * storage config, which initialises OSSHelper and checks log files, and the description config,
 * which is stored in Configs. It then registers a talk observer under the key "main", and
 * onCleared passes that same observer back under that key. The signed call's result goes to
 * signLiveData. The push-token report is resent through retry, which counts attempts in the shared
 * retryTimes field.
 */
package com.valsalor.live.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.OSSHelper
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.storage.LogManager
import com.valsalor.live.data.Configs
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.SignData
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.talk.TalkObserver

class MainViewModel : RequestViewModel() {
    /**
     * Counts consecutive failed push-token reports; retry resets it to 0 on success or once the
     * limit is hit.
     */
    var retryTimes = 0
    /**
     * Id of the other party in a call, turned into an account id with getNimAccentId to match
     * cancel events; while it stays 0, the match uses the id derived from "0".
     */
    var otherUserId = 0

    private val _hasCall = MutableLiveData<Boolean>()
    val hasCall: LiveData<Boolean> = _hasCall

    val _signLiveData = MutableLiveData<SignData>()
    val signLiveData: LiveData<SignData> = _signLiveData

    private var talkObserver: TalkObserver? = null

    override fun onCleared() {
        // Passes false with the same "main" key and observer that initMainData registered with
        // true.
        talkObserver?.let { TalkHelper.instance.observeTalkNotification("main", it, false) }
        talkObserver = null
        super.onCleared()
    }

    /**
     * 获取OSS配置信息
     */
    fun getTxCosConfig() {
        apiDSL {
            onRequest {
                mService.getTxCosConfig()
            }
            onResponse {
                if (it.isSuccess) {
                    // OSS is set up, and log files checked, only on success with non-null data.
                    it.data?.let { oss ->
                        OSSHelper.initOSS(oss)
                        LogManager.checkLogFiles()
                    }
                } else {
                    LogUtils.d(it.msg)
                }
            }
            onError {
                false
            }
        }
    }

    fun initMainData() {
        getTxCosConfig()
        getDescriptionConfig()
        // Each call registers a new observer and stores it in talkObserver so onCleared can hand
        // back that instance.
        TalkHelper.instance.observeTalkNotification("main", object : TalkObserver {
            override fun onCancel(canceledInviteEvent: CanceledInviteEvent) {
                // Ignores cancels from any account other than the one for otherUserId.
                if (otherUserId.toString().getNimAccentId() == canceledInviteEvent.fromAccountId) {
                    LogUtils.dTag("YAHA_LOGCAT", "呼叫方取消")
                    // Uses postValue because the SDK callback need not run on the main thread.
                    _hasCall.postValue(false)
                }
            }

            override fun answer(inviteAckEvent: InviteAckEvent) {

            }

            override fun reject(inviteAckEvent: InviteAckEvent) {

            }

            override fun onUserJoin(userJoinEvent: UserJoinEvent) {

            }

            override fun onUserLeave(userLeaveEvent: UserLeaveEvent) {

            }

            override fun onClose(closeEvent: ChannelCloseEvent) {

            }

        }.also { talkObserver = it }, true)
    }

    /**
     * 获取描述信息
     */
    private fun getDescriptionConfig() {
        apiDSL {
            onRequest {
                mService.getDescriptionConfig()
            }
            onResponse {
                if (it.isSuccess) {
                    // The data is serialised back to JSON because Configs.freshDescriptionConfig
                    // takes a string.
                    it.data?.let { data ->
                        GsonUtils.toJson(data).let { json ->
                            Configs.freshDescriptionConfig(json)
                        }
                    }
                }
            }
        }
    }

    fun reportUserPushToken(fireToken: String) {
        apiDSL {
            onRequest {
                mService.reportUserPushToken(fireToken)
            }
            onResponse {
                // Re-issues the same request while retry says so. Three failures raise retryTimes
                // from 0 to 3; the fourth returns false, so a token is sent at most four times in
                // a row.
                if (retry(it)) {
                    reportUserPushToken(fireToken)
                }
            }
            onStart { true }
            onError { true }
        }
    }


    /** Sends the server what went wrong in a call or match (CallErrorEvent). */
    fun reportCallErrorLog(callId: String, content: String) {
        apiDSL {
            onRequest {
                mService.reportCallErrorLog(callId, content)
            }
            onStart { true }
            onError { true }
        }
    }

    fun switchFont(type: Int) {
        apiDSL {
            onRequest {
                mService.switchFont(type)
            }
            onResponse {

            }
            onStart { true }
            onError { true }
        }
    }

    fun signed() {
        apiDSL {
            onRequest { mService.daySigned() }
            onResponse {
                if (it.isSuccess) {
                    // A null payload posts nothing, so observers keep the previous value.
                    it.data?.let { data ->
                        _signLiveData.postValue(data)
                    }
                }
            }
            onStart { true }
            onError { true }
        }
    }

    /**
     * 重试过程
     */
    private fun retry(it: EmptyResponse) = if (!it.isSuccess && retryTimes < 3) {
        retryTimes++
        true
    } else {
        retryTimes = 0
        false
    }
}
