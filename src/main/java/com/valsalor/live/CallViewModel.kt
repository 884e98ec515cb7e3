/*
 * Drives one user's side of a video call. Most public entries record the step in ZegoCallLog,
 * report it over mRoomSocket with empty callbacks, and then send the HTTP request through apiDSL,
 * using handler objects built around this view model. Those handlers reach back into the view
 * model through the internal LiveData fields and flags, so isCallDone, isCallAnswer,
 * isLiveHubCallDone, mCallId and retryCount are state shared with them. The heartbeat is started
 * once by startHeartbeat and stopped by clearing startHeart.
 */
package com.valsalor.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.net.ApiException
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.socket.RoomSocket
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.data.CallBack
import com.valsalor.live.data.CallReason
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.talk.TalkHelper
import com.valsalor.netease.attachments.CallOrderAttachment
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.MsgCallOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The call requests shared by every screen of the activity: placing, inviting, answering,
 * refusing, cancelling, timing out and hanging up a call, and the heartbeat while it runs.
 * The public "All"/entry methods report over the room socket and over HTTP; only the HTTP answer
 * is handled (by the CallViewModel* / Call* / LiveHubCall* pieces). Calls to a LiveHub anchor
 * (source type "1", or isOtherAnchor) go to the livehub endpoints.
 */
class CallViewModel : RequestViewModel() {

    /**
     * Each internal backing field here can be written from code in the same module, while screens
     * observe the read-only view declared beside it.
     */
    internal val _callLiveData = MutableLiveData<CallBack>()
    val callLiveData: LiveData<CallBack> = _callLiveData

    internal val _callAnswerLiveData = MutableLiveData<Boolean>()
    val callAnswerLiveData: LiveData<Boolean> = _callAnswerLiveData

    internal val _callCancelLiveData = MutableLiveData<Boolean>()
    val callCancelLiveData: LiveData<Boolean> = _callCancelLiveData

    // The server's message when the heartbeat (the billing tick) is refused
    private val _callBillingLiveData = MutableLiveData<String>()
    val callBillingLiveData: LiveData<String> = _callBillingLiveData

    // 1 call, 2 match, 3 match by channel; null when no call screen is open
    val callType = MutableLiveData<Int?>()

    // The signalling channel of the call this user invited to
    private val _channelID = MutableLiveData<String?>()
    /**
     * Only callInviteAll writes this, from its roomId.
     */
    val channelID: LiveData<String?> = _channelID

    /**
     * Each flag is reset to false just before its kind of request is sent: isCallDone in call,
     * isCallAnswer in callAnswerAll, and isLiveHubCallDone in liveHubCall.
     */
    internal var isCallDone = false
    internal var isCallAnswer = false
    internal var isLiveHubCallDone = false

    /**
     * The call this view model is working on. setCallId, callAnswerAll, startHeartbeat and
     * httpHeart each overwrite it, so the latest of those calls wins.
     */
    internal var mCallId = 0
    /**
     * Both the guard and the stop switch of the heartbeat: startHeartbeat sets it and stopHeart
     * clears it.
     */
    internal var startHeart = false

    // Whether this user placed the call (reports the caller's pull-stream time) or answered it
    private var isCaller = true

    /**
     * One counter shared by every request kind. call, callAnswerAll, callRefuseAll and the
     * six-argument timeout, cancel and hang-up entries set it back to 0.
     */
    private var retryCount = 0

    /**
     * One socket per view model, used for every socket report this class makes.
     */
    private val mRoomSocket = RoomSocket()

    fun setCallId(callId: Int) {
        mCallId = callId
    }

    /**
     * A failed answer is sent again, at most MAX_RETRY times per call.
     */
    internal fun retry(result: CommonResponse<*>): Boolean {
        // A success never counts toward the limit and never asks for a retry.
        if (result.isSuccess) return false
        // The post-increment compares the old count. With MAX_RETRY at 3, counts 0, 1 and 2 return
        // true and count 3 returns false, so three failures are retried and the fourth is not
        // until the count is reset.
        return retryCount++ < MAX_RETRY
    }

    /**
     * Tells the other user that the call failed before it was connected.
     */
    internal fun sendStatusMsg(account: String) {
        // The message carries a null channel, a zero time and the FAILURE reason, sent peer to
        // peer to the account mapped by getNimAccentId.
        MessageBuilder.createCustomMessage(
            account.getNimAccentId(),
            SessionTypeEnum.P2P,
            CallOrderAttachment(
                MsgCallOrder(
                    CustomMsgType.VIDEO_CALL.name,
                    MsgCallOrder.MyCallOrder(null, 0L, CallReason.FAILURE.status)
                )
            )
        ).apply {
            // Sent as soon as it is built; the outcome of the send is not observed here.
            NIMSDK.getMsgService().sendMessage(this, false)
        }
    }

    /**
     * Places a call from this user. It marks this side as the caller, so later pull-stream reports
     * fill in the caller's time.
     */
    fun call(
        requestId: String,
        callerId: Int,
        answerId: Int,
        callTime: Int,
        sendTime: Int,
        sourceType: String
    ) {
        isCaller = true
        retryCount = 0
        // The call's signalling invitation carries this request id (TalkHelper.call).
        TalkHelper.instance.onTalkStart(requestId)
        // Logged before the route is chosen, so both routes share this record.
        ZegoCallLog.instance.startCallToOther(requestId, callerId, answerId)
        // Only the exact string "1" takes the LiveHub route; every other value uses the ordinary
        // endpoints.
        if (sourceType == "1") {
            mRoomSocket.liveHubCall(requestId, callerId, answerId, callTime, sendTime, { _, _ -> }, {})
            liveHubCall(requestId, callerId, answerId, callTime, sendTime)
        } else {
            mRoomSocket.call(requestId, callerId, answerId, callTime, sendTime, { _, _ -> }, {})
            // Only the ordinary route resets isCallDone here; the LiveHub route resets
            // isLiveHubCallDone inside liveHubCall.
            isCallDone = false
            apiDSL<CommonResponse<CallBack>> {
                // The request object is built once with the call's values, and its invoke is
                // passed as the request function. answerId also goes to the result and error
                // handlers.
                onRequest(CallViewModelCallRequest(this@CallViewModel, requestId, callerId, answerId, callTime, sendTime)::invoke)
                onResponse(CallViewModelCallResultHandler(this@CallViewModel, answerId))
                onError(CallViewModelCallErrorHandler(this@CallViewModel, answerId))
            }
        }
    }

    /**
     * Public, so it can be sent on its own, without the socket report, log entry and isCaller and
     * retryCount resets that call performs.
     */
    fun liveHubCall(requestId: String, callerId: Int, answerId: Int, callTime: Int, sendTime: Int) {
        isLiveHubCallDone = false
        apiDSL<CommonResponse<CallBack>> {
            onRequest(LiveHubCallRequest(this@CallViewModel, requestId, callerId, answerId, callTime, sendTime))
            onResponse(LiveHubCallResponseHandler(this@CallViewModel, answerId))
            onError(LiveHubCallFailureHandler(this@CallViewModel, answerId))
        }
    }

    /**
     * Reports that the caller's signalling invite went out, with the timestamps of channel
     * creation and of the invite.
     */
    fun callInviteAll(
        callId: Int,
        uid: Int,
        signallingChannelId: String,
        createTime: Int,
        createSuccessTime: Int,
        inviteSendTime: Int,
        inviteSuccessTime: Int,
        roomId: String,
        otherUserId: Int
    ) {
        isCaller = true
        // This uses value rather than postValue, so the channel is set synchronously and this
        // method must be called on the main thread.
        _channelID.value = roomId
        // One send time is taken and shared by the log, the socket and the HTTP report, so all
        // three carry the same value.
        val sendTime = PhpCurrentTimeUtils.currentTimeMillis()
        // uid fills two argument positions here, followed by otherUserId; the socket and HTTP
        // calls use the same order.
        ZegoCallLog.instance.startCallInvite(
            callId, uid, signallingChannelId, createTime, createSuccessTime,
            inviteSendTime, inviteSuccessTime, uid, otherUserId, sendTime
        )
        mRoomSocket.callInvite(
            callId, uid, signallingChannelId, createTime, createSuccessTime,
            inviteSendTime, inviteSuccessTime, uid, otherUserId, sendTime, { _, _ -> }, {}
        )
        apiDSL {
            onRequest {
                mService.callInvite(
                    callId, uid, signallingChannelId, createTime, createSuccessTime,
                    inviteSendTime, inviteSuccessTime, uid, otherUserId, sendTime
                )
            }
            onStart { true }
            onError { true }
            onFinally { true }
        }
    }

    /**
     * Answers an incoming call. It marks this side as the answerer, adopts callId as the current
     * call, and resets the answer flag and retry count before reporting.
     */
    fun callAnswerAll(callId: Int, uid: Int, receiveInviteTime: Int, sendTime: Int, answerTime: Int) {
        isCaller = false
        isCallAnswer = false
        retryCount = 0
        mCallId = callId
        ZegoCallLog.instance.answerCall(callId, uid, receiveInviteTime)
        mRoomSocket.callAnswer(callId, uid, receiveInviteTime, sendTime, answerTime, { _, _ -> }, {})
        // Only a request and a response handler are given here; there is no error, start or
        // finally handler.
        apiDSL {
            onRequest(CallViewModelCallAnswerRequest(this@CallViewModel, callId, uid, receiveInviteTime, sendTime, answerTime)::invoke)
            onResponse(CallViewModelCallAnswerResultHandler(this@CallViewModel))
        }
    }

    /**
     * Refusing writes no log entry and leaves isCaller unchanged. It resets retryCount, reports
     * over the socket, and then sends the HTTP refusal.
     */
    fun callRefuseAll(
        callId: Int, uid: Int, receiveInviteTime: Int, refuseTime: Int, sendTime: Int, action: Int
    ) {
        retryCount = 0
        mRoomSocket.callRefuse(callId, uid, receiveInviteTime, refuseTime, sendTime, action, { _, _ -> }, {})
        callRefuse(callId, uid, receiveInviteTime, refuseTime, sendTime, action)
    }

    /**
     * The HTTP-only refusal; its success handler receives every argument of the request.
     */
    fun callRefuse(
        callId: Int, uid: Int, receiveInviteTime: Int, refuseTime: Int, sendTime: Int, action: Int
    ) {
        apiDSL {
            onRequest { mService.callRefuse(callId, uid, receiveInviteTime, refuseTime, sendTime, action) }
            onResponse(CallRefuseOnSuccess(this@CallViewModel, callId, uid, receiveInviteTime, refuseTime, sendTime, action))
            onStart(CallRefuseRetryCondition)
            onError(CallRefuseOnError)
            onFinally(CallRefuseFinishCondition)
        }
    }

    /**
     * Busy is reported over HTTP only: there is no socket report, no log entry and no retryCount
     * reset.
     */
    fun callBusy(callId: Int, uid: Int, sendTime: Int, receiveInviteTime: Int, action: Int) {
        apiDSL {
            onRequest(CallViewModelCallBusyRequest(this@CallViewModel, callId, uid, sendTime, receiveInviteTime, action)::invoke)
            onResponse(CallViewModelCallBusyResultHandler(this@CallViewModel, callId, uid, sendTime, receiveInviteTime, action))
            onStart(CallViewModelCallBusyTrue)
            onError(CallViewModelCallBusyErrorTrue)
            onFinally(CallViewModelCallBusyRetryTrue)
        }
    }

    /**
     * Routes on isOtherAnchor. A LiveHub anchor's timeout goes to the livehub socket call and
     * endpoint, any other timeout to the ordinary ones; retryCount is reset on either route.
     */
    fun callTimeout(callId: Int, uid: Int, sendTime: Int, action: Int, isOtherAnchor: Boolean) {
        retryCount = 0
        if (isOtherAnchor) {
            mRoomSocket.liveHubCallTimeout(callId, uid, sendTime, action, { _, _ -> }, {})
            liveHubCallTimeout(callId, uid, sendTime, action)
        } else {
            mRoomSocket.callTimeout(callId, uid, sendTime, action, { _, _ -> }, {})
            callTimeout(callId, uid, sendTime, action)
        }
    }

    /**
     * The HTTP-only overload. The six-argument version above adds only isOtherAnchor, which picks
     * either this method or liveHubCallTimeout.
     */
    fun callTimeout(callId: Int, uid: Int, sendTime: Int, action: Int) {
        apiDSL {
            onRequest(CallTimeoutRequest(this@CallViewModel, callId, uid, sendTime, action))
            onResponse(CallTimeoutOnSuccess(this@CallViewModel, callId, uid, sendTime, action))
            onStart(CallTimeoutRetryCondition)
            onError(CallTimeoutOnError)
            onFinally(CallTimeoutFinishCondition)
        }
    }

    fun liveHubCallTimeout(callId: Int, uid: Int, sendTime: Int, action: Int) {
        apiDSL {
            // Here onRequest takes a lambda around liveHubCallTimeoutRequest instead of a request
            // object's invoke.
            onRequest { liveHubCallTimeoutRequest(callId, uid, sendTime, action) }
            onResponse(LiveHubCallTimeoutResponseHandler(this@CallViewModel, callId, uid, sendTime, action))
            onStart(LiveHubCallTimeoutAlwaysTrue)
            onError(LiveHubCallTimeoutExceptionIgnored)
            onFinally(LiveHubCallTimeoutCompletion)
        }
    }

    /**
     * Uses the same routing as callTimeout, with cancelTime added.
     */
    fun callCancel(callId: Int, uid: Int, sendTime: Int, cancelTime: Int, action: Int, isOtherAnchor: Boolean) {
        retryCount = 0
        if (isOtherAnchor) {
            mRoomSocket.liveHubCallCancel(callId, uid, sendTime, cancelTime, action, { _, _ -> }, {})
            liveHubCallCancel(callId, uid, sendTime, cancelTime, action)
        } else {
            mRoomSocket.callCancel(callId, uid, sendTime, cancelTime, action, { _, _ -> }, {})
            callCancel(callId, uid, sendTime, cancelTime, action)
        }
    }

    fun callCancel(callId: Int, uid: Int, sendTime: Int, cancelTime: Int, action: Int) {
        apiDSL {
            onRequest(CallViewModelCallCancelRequest(this@CallViewModel, callId, uid, sendTime, cancelTime, action)::invoke)
            onResponse(CallViewModelCallCancelResultHandler(this@CallViewModel, callId, uid, sendTime, cancelTime, action))
            onStart(CallViewModelCallCancelTrue)
            onError(CallViewModelCallCancelErrorTrue)
            onFinally(CallViewModelCallCancelRetryTrue)
        }
    }

    fun liveHubCallCancel(callId: Int, uid: Int, sendTime: Int, cancelTime: Int, action: Int) {
        apiDSL {
            onRequest { liveHubCallCancelRequest(callId, uid, sendTime, cancelTime, action) }
            onResponse(LiveHubCallCancelResponseHandler(this@CallViewModel, callId, uid, sendTime, cancelTime, action))
            onStart(LiveHubCallCancelAlwaysTrue)
            onError(LiveHubCallCancelExceptionIgnored)
            onFinally(LiveHubCallCancelCompletion)
        }
    }

    /**
     * The log entry is written before routing, so the hang-up is recorded on both routes.
     */
    fun callHangUp(callId: Int, uid: Int, hangUpTime: Int, sendTime: Int, hangUpReason: Int, isOtherAnchor: Boolean) {
        retryCount = 0
        ZegoCallLog.instance.hangUp(callId, uid)
        if (isOtherAnchor) {
            mRoomSocket.liveHubCallHangUp(callId, uid, hangUpTime, sendTime, hangUpReason, { _, _ -> }, {})
            liveHubCallHangUp(callId, uid, hangUpTime, sendTime, hangUpReason)
        } else {
            mRoomSocket.callHangUp(callId, uid, hangUpTime, sendTime, hangUpReason, { _, _ -> }, {})
            callHangUp(callId, uid, hangUpTime, sendTime, hangUpReason)
        }
    }

    fun callHangUp(callId: Int, uid: Int, hangUpTime: Int, sendTime: Int, hangUpReason: Int) {
        apiDSL {
            // As in callAnswerAll, only a request and a response handler are given.
            onRequest(CallViewModelHangUpRequest(this@CallViewModel, callId, uid, hangUpTime, sendTime, hangUpReason)::invoke)
            onResponse(CallViewModelHangUpResultHandler(this@CallViewModel, callId, uid, hangUpTime, sendTime, hangUpReason))
        }
    }

    fun liveHubCallHangUp(callId: Int, uid: Int, hangUpTime: Int, sendTime: Int, hangUpReason: Int) {
        apiDSL {
            onRequest { liveHubCallHangUpRequest(callId, uid, hangUpTime, sendTime, hangUpReason) }
            onResponse(LiveHubCallHangUpResponseHandler(this@CallViewModel, callId, uid, hangUpTime, sendTime, hangUpReason))
            onStart(LiveHubCallHangUpAlwaysTrue)
            onError(LiveHubCallHangUpExceptionIgnored)
            onFinally(LiveHubCallHangUpCompletion)
        }
    }

    /**
     * Reports when the other side's stream started playing, as the caller's or the answerer's
     * pull-stream time.
     */
    fun callPullStreamCallbackAll(callId: Int, uid: Int, sendTime: Int, callback_time: Int) {
        // Only this side's time is sent and the other is 0. For example, with callback_time 42 a
        // caller sends callerTime 42 and answerTime 0, while an answerer sends 0 and 42.
        val callerTime = if (isCaller) callback_time else 0
        val answerTime = if (isCaller) 0 else callback_time
        mRoomSocket.callPullStreamCallback(callId, uid, callerTime, answerTime, sendTime, { _, _ -> }, {})
        // The HTTP report repeats the exact values given to the socket.
        apiDSL {
            onRequest { mService.callPullStreamCallback(callId, uid, callerTime, answerTime, sendTime) }
            onStart { true }
            onError { true }
            onFinally { true }
        }
    }

    /**
     * Logs the start and adopts callId every time, even while a heartbeat is already running, so
     * mCallId follows the latest call id.
     */
    fun startHeartbeat(callId: Int, callerId: Int) {
        ZegoCallLog.instance.startHeart(callId, callerId)
        mCallId = callId
        // A heartbeat already running keeps going; only one runs at a time.
        if (!startHeart) {
            startHeart = true
            httpHeart(callId, callerId)
        }
    }

    /**
     * Only clears the flag, so a tick already under way still completes.
     */
    fun stopHeart() {
        startHeart = false
    }

    /**
     * One heartbeat: polls, then waits 10 s and schedules the next while startHeart holds.
     */
    internal fun httpHeart(callId: Int, callerId: Int) {
        // Launched in viewModelScope, so the loop is cancelled when the view model is cleared.
        mCallId = callId
        viewModelScope.launch {
            // HttpHeartFlowBody produces the ticks, HttpHeartFlowError handles their exceptions,
            // each item passes the billing check, and HttpHeartMapFlow wraps the result before
            // collection.
            val heart: Flow<UIResult<*>> = HttpHeartMapFlow(
                flow(HttpHeartFlowBody(this@CallViewModel, callerId))
                    .catch(HttpHeartFlowError())
                    .onEach {
                        // The server refusing the tick (e.g. balance too low) ends the call.
                        ((it as? UIResult.Failure)?.error as? ApiException)?.let { e ->
                            _callBillingLiveData.postValue(e.msg)
                        }
                    }
            )
            // The collector receives this coroutine's scope along with the view model and the
            // caller id.
            heart.collect(HttpHeartCollector(this@CallViewModel, callerId, this))
        }
    }

    companion object {
        /**
         * The limit that retry() compares against.
         */
        private const val MAX_RETRY = 3
    }
}
