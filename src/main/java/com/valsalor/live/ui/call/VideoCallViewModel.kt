/*
 * Tracks a one-to-one video call as an integer state in callState. Local actions (cancel, reject,
 * answer, hang up) and signalling events from the other party both drive that state; the events
 * reach this model through TalkHelper and the private observer. Each local action calls TalkHelper
 * and writes the resulting state from its success or error callback. Remote events count only once
 * callId is set and only when the sender matches otherUid after getNimAccentId conversion. A
 * separate CountDownTimer publishes the remaining milliseconds, and two requests load evaluation
 * and profit settings into their own LiveData.
 */
package com.valsalor.live.ui.call

import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent
import com.valsalor.live.common.CALL_STATE_CANCEL_OUT_TIME
import com.valsalor.live.common.CALL_STATE_CONNECTED_CANCEL
import com.valsalor.live.common.CALL_STATE_CONNECTED_FAILED
import com.valsalor.live.common.CALL_STATE_CONNECTED_FINISH
import com.valsalor.live.common.CALL_STATE_CONNECTED_REJECT
import com.valsalor.live.common.CALL_STATE_CONNECTED_REJECT_BUSY
import com.valsalor.live.common.CALL_STATE_CONNECTED_SUCCEED
import com.valsalor.live.common.CALL_STATE_CONNECTION
import com.valsalor.live.common.CALL_STATE_DEFAULT
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EvaluateSettingConfig
import com.valsalor.live.data.ProfitSettingConfig
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.talk.TalkObserver
import com.valsalor.live.track.TATrack

class VideoCallViewModel : RequestViewModel() {

    /**
     * Remote events are ignored while this is null, so it must be set before any signalling event
     * can change the state.
     */
    var callId: Int? = null

    /**
     * The peer's id as given; it is converted with getNimAccentId before being compared with each
     * event's fromAccountId.
     */
    var otherUid: String = ""

    private val _callState = MutableLiveData<Int>()
    val callState: LiveData<Int> = _callState

    private var countDownTimer: CountDownTimer? = null

    /**
     * Milliseconds left on the current countdown; public and mutable.
     */
    val countDownLiveData = MutableLiveData<Long>()

    /**
     * The observer is keyed by the fragment's class name, so unregistering must pass a fragment of
     * the same class. The boolean true registers it and false removes it.
     */
    fun registerTalkHelperObservable(fragment: Fragment) {
        val key = fragment.javaClass.name
        TalkHelper.instance.observeTalkNotification(key, talkNotifyObserver, true)
    }

    fun unRegisterTalkHelperObservable(fragment: Fragment) {
        val key = fragment.javaClass.name
        TalkHelper.instance.observeTalkNotification(key, talkNotifyObserver, false)
    }

    /**
     * Restarts rather than stacks, because any running timer is cancelled first. With time = 5000,
     * a value is posted about once a second, counting down from near 5000, and then 0 in onFinish.
     * postValue lets the value be published from any thread.
     */
    fun setCountDown(time: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countDownLiveData.postValue(millisUntilFinished)
            }

            override fun onFinish() {
                countDownLiveData.postValue(0)
            }
        }.apply { start() }
    }

    /**
     * Stops the timer so it no longer posts after the ViewModel is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }

    /**
     * Unlike the other setters, this also clears the call status kept in TalkHelper. The setters
     * use LiveData.setValue, so they must run on the main thread.
     */
    fun setStateDefault() {
        _callState.value = CALL_STATE_DEFAULT
        TalkHelper.instance.clearTalkStatus()
    }

    fun setStateSuccess() {
        _callState.value = CALL_STATE_CONNECTED_SUCCEED
    }

    fun setStateCancel() {
        _callState.value = CALL_STATE_CONNECTED_CANCEL
        LogUtils.dTag("YAHA_LOGCAT", "呼叫方取消")
    }

    fun setStateConnecting() {
        _callState.value = CALL_STATE_CONNECTION
    }

    fun setStateFinish() {
        _callState.value = CALL_STATE_CONNECTED_FINISH
    }

    /**
     * A reject that arrives after the call has connected counts as the end of the call. From
     * CONNECTED_SUCCEED the state becomes CONNECTED_FINISH; from any other state it becomes
     * CONNECTED_REJECT.
     */
    fun setStateReject() {
        if (_callState.value == CALL_STATE_CONNECTED_SUCCEED) {
            setStateFinish()
        } else {
            _callState.value = CALL_STATE_CONNECTED_REJECT
        }
    }

    /**
     * Each handler first checks that callId is set and that the event comes from the current peer.
     * Events for other calls or users leave the state unchanged.
     */
    private val talkNotifyObserver = object : TalkObserver {

        override fun answer(inviteAckEvent: InviteAckEvent) {
            if (callId != null && inviteAckEvent.fromAccountId == otherUid.getNimAccentId()) {
                Log.e(
                    "nino",
                    "对方接听===>>fromAccountId==>${inviteAckEvent.fromAccountId}  toAccountId=>${inviteAckEvent.toAccountId}"
                )
                _callState.value = CALL_STATE_CONNECTION
                ZegoCallLog.instance.nimConnecting()
            }
        }

        override fun reject(inviteAckEvent: InviteAckEvent) {
            if (callId != null && inviteAckEvent.fromAccountId == otherUid.getNimAccentId()) {
                // A reject whose customInfo equals "i_am_busy" is reported as busy, with its own
                // tracking result and log code. Any other reject is a plain rejection.
                if (TextUtils.equals(inviteAckEvent.customInfo, "i_am_busy")) {
                    _callState.value = CALL_STATE_CONNECTED_REJECT_BUSY
                    TATrack.callResult(TATrack.CallResult.ANCHOR_BUSY)
                    ZegoCallLog.instance.reject(7)
                } else {
                    _callState.value = CALL_STATE_CONNECTED_REJECT
                    TATrack.callResult(TATrack.CallResult.ANCHOR_REJECT)
                    ZegoCallLog.instance.reject(4)
                }
            }
        }

        override fun onCancel(canceledInviteEvent: CanceledInviteEvent) {
            if (callId != null && canceledInviteEvent.fromAccountId == otherUid.getNimAccentId()) {
                ZegoCallLog.instance.callerCancel()
                _callState.value = CALL_STATE_CONNECTED_CANCEL
                LogUtils.dTag("YAHA_LOGCAT", "呼叫方取消")
            }
        }

        override fun onClose(closeEvent: ChannelCloseEvent) {
            if (callId != null && closeEvent.fromAccountId == otherUid.getNimAccentId()) {
                _callState.value = CALL_STATE_CONNECTED_FINISH
                ZegoCallLog.instance.closeNim()
            }
        }

        // Join and leave events are received but do not change the state.
        override fun onUserJoin(userJoinEvent: UserJoinEvent) {
        }

        override fun onUserLeave(userLeaveEvent: UserLeaveEvent) {
        }
    }

    /**
     * While the state is CONNECTION, the invite is not cancelled; the call is hung up with the
     * default finish state instead. Otherwise the invite is cancelled, and on success hangUp runs
     * with the timeout or cancel state, chosen by isCallOutTime. The otherUid parameter shadows
     * the property.
     */
    fun cancelCall(otherUid: String, isCallOutTime: Boolean = false) {
        if (callState.value != CALL_STATE_CONNECTION) {
            TalkHelper.instance.cancelCall(otherUid, {
                if (isCallOutTime) {
                    hangUp(CALL_STATE_CANCEL_OUT_TIME)
                } else {
                    hangUp(CALL_STATE_CONNECTED_CANCEL)
                }
                LogUtils.dTag("YAHA_LOGCAT", "执行了取消 成功")
            }) { code, msg ->
                LogUtils.dTag("YAHA_LOGCAT", "code == $code  msg ==  $msg" + "执行了取消 失败")
                // If cancelling fails, the state still becomes cancelled, but no hang-up is sent.
                _callState.value = CALL_STATE_CONNECTED_CANCEL
            }
        } else {
            hangUp()
        }
    }

    /**
     * Follows the same branching as cancelCall: once the state is CONNECTION, rejecting turns into
     * a hang-up.
     */
    fun reject(channelId: String, accountId: String, requestId: String) {
        if (callState.value != CALL_STATE_CONNECTION) {
            TalkHelper.instance.reject(channelId, accountId, requestId, {
                _callState.value = CALL_STATE_CONNECTED_REJECT
                ZegoCallLog.instance.reject(4)
            }, { code, _ ->
                LogUtils.dTag("YAHA_LOGCAT", "拒接错误码是$code")
                ZegoCallLog.instance.rejectWithErrorCode(code)
                _callState.value = CALL_STATE_CONNECTED_FAILED
            })
        } else {
            hangUp()
        }
    }

    /**
     * The log entry is written before the request, so it is recorded even if answering fails.
     * Success moves the state to CONNECTION and failure to CONNECTED_FAILED.
     */
    fun answer(channelId: String, accountId: String, requestId: String) {
        ZegoCallLog.instance.answerNim(channelId, accountId, requestId)
        TalkHelper.instance.answer(
            channelId, accountId, requestId, AccountHelper.account,
            { _callState.value = CALL_STATE_CONNECTION }
        ) { code, _ ->
            LogUtils.dTag("YAHA_LOGCAT", "接听错误码是$code")
            ZegoCallLog.instance.answerWithErrorCode(code)
            _callState.value = CALL_STATE_CONNECTED_FAILED
        }
    }

    /**
     * The given action becomes the state whether the hang-up succeeds or fails, so observers see
     * the call end either way. For example, hangUp(CALL_STATE_CANCEL_OUT_TIME) leaves callState at
     * CALL_STATE_CANCEL_OUT_TIME.
     */
    fun hangUp(action: Int = CALL_STATE_CONNECTED_FINISH) {
        ZegoCallLog.instance.sendHangUpNim(action)
        TalkHelper.instance.hangUp({
            _callState.value = action
        }) { code, _ ->
            LogUtils.eTag("YAHA_LOGCAT", "$code ,取消")
            _callState.value = action
        }
    }

    private val _evaluateState = MutableLiveData<EvaluateSettingConfig>()
    val evaluateState: LiveData<EvaluateSettingConfig> = _evaluateState
    /**
     * Posts the settings only when the response reports success; otherwise evaluateState keeps its
     * previous value.
     */
    fun getEvaluateSetting() {
        apiDSL<CommonResponse<EvaluateSettingConfig>> {
            onRequest {
                mService.getEvaluateSetting()
            }
            onResponse {
                if (it.isSuccess) {
                    _evaluateState.postValue(it.data!!)
                }
            }
            onStart {
                true
            }
            onError {
                true
            }
            onFinally {
                true
            }
        }
    }

    private val _profitState = MutableLiveData<ProfitSettingConfig>()
    val profitState: LiveData<ProfitSettingConfig> = _profitState
    /**
     * Same pattern as getEvaluateSetting, feeding profitState.
     */
    fun getProfitSetting() {
        apiDSL<CommonResponse<ProfitSettingConfig>> {
            onRequest {
                mService.getProfitSetting()
            }
            onResponse {
                if (it.isSuccess) {
                    _profitState.postValue(it.data!!)
                }
            }
            onStart {
                true
            }
            onError {
                true
            }
            onFinally {
                true
            }
        }
    }
}
