/*
 * Drives one side of a matched one-to-one call and publishes its progress as an integer state in
 * matchState. For the caller, createMatch creates a signalling channel, and only after that
 * succeeds does callOther send the invite. The registered observer then turns the peer's accept,
 * reject or cancel into states, ignoring events from anyone but the current otherUser. For the
 * callee, answer and reject reply to a received invite. The cancel and hang-up paths set their
 * final state from both success and failure callbacks, and a CountDownTimer feeds the remaining
 * milliseconds into countDownLiveData.
 */
package com.valsalor.live.ui.find.match

import android.os.CountDownTimer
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
import com.valsalor.live.MyCallData
import com.valsalor.live.common.MATCH_CALL_CANCEL_FINISH
import com.valsalor.live.common.MATCH_CALL_INVITE
import com.valsalor.live.common.MATCH_CALL_REJECT
import com.valsalor.live.common.MATCH_STATE_CANCEL
import com.valsalor.live.common.MATCH_STATE_CONNECTED_SUCCEED
import com.valsalor.live.common.MATCH_STATE_DEFAULT
import com.valsalor.live.common.MATCH_STATE_FINISH
import com.valsalor.live.common.MATCH_STATE_OTHER_CONNECTED_SUCCEED
import com.valsalor.live.common.MATCH_STATE_OTHER_SUCCESS
import com.valsalor.live.common.MATCH_STATE_RESTART
import com.valsalor.live.common.MATCH_STATE_SUCCESS
import com.valsalor.live.common.SingleLiveEvent
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.data.User
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.talk.TalkObserver

class MatchTalkViewModel : RequestViewModel() {
    private val _matchState = MutableLiveData<Int>()
    val matchState: LiveData<Int> = _matchState

    // 正在聊天的频道ID
    val channelID = MutableLiveData<String>()

    // 聊天的用户信息
    val otherUser = MutableLiveData<User>()

    // 点击的用户信息
    val myCallData = MutableLiveData<MyCallData>()

    /**
     * Timestamps from PhpCurrentTimeUtils taken when channel creation is requested, when it
     * succeeds, and when the invite is about to be sent, in that order for one createMatch call.
     */
    val createTime = MutableLiveData<Int>()
    val createSuccessTime = MutableLiveData<Int>()
    val createInviteTime = MutableLiveData<Int>()

    /**
     * Only one timer is kept; setCountDown cancels the previous one before replacing it, so two
     * timers never post into countDownLiveData together.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The timer writes here with postValue, so the value reaches observers on the main thread.
     */
    val countDownLiveData = SingleLiveEvent<Long>()

    private val matchCallNimObserver = object : TalkObserver {

        // 主播接通对方成功
        override fun answer(inviteAckEvent: InviteAckEvent) {
            L.e("主播接通=>" + inviteAckEvent.toAccountId + " 当前匹配账号=>" + otherUser.value?.id.toString().getNimAccentId())
            // The sender is compared with the matched user's id after getNimAccentId conversion,
            // so an answer from any other account leaves the state unchanged.
            if (inviteAckEvent.fromAccountId == otherUser.value?.id.toString().getNimAccentId()) {
                // 成功建立通话
                L.e("=============接听成功===========")
                _matchState.value = MATCH_STATE_SUCCESS
                ZegoCallLog.instance.otherAnswer(inviteAckEvent.fromAccountId)
            }
        }

        // 主播拒绝匹配
        override fun reject(inviteAckEvent: InviteAckEvent) {
            if (inviteAckEvent.fromAccountId == otherUser.value?.id.toString().getNimAccentId()) {
                // 拒绝匹配
                _matchState.value = MATCH_CALL_REJECT
                ZegoCallLog.instance.otherReject(inviteAckEvent.fromAccountId)
            }
        }

        // 对方取消匹配
        override fun onCancel(canceledInviteEvent: CanceledInviteEvent) {
            // 判断一下是否是当前匹配的人
            if (canceledInviteEvent.fromAccountId == otherUser.value?.id.toString().getNimAccentId()) {
                Log.e("nino","挂断匹配通话")
                _matchState.value = MATCH_STATE_CANCEL
                ZegoCallLog.instance.callInviteCancel(canceledInviteEvent.fromAccountId)
            }
        }

        // Join, leave and close events of the channel are received but do not change the match
        // state here.
        override fun onUserJoin(userJoinEvent: UserJoinEvent) {
        }

        override fun onUserLeave(userLeaveEvent: UserLeaveEvent) {
        }

        override fun onClose(closeEvent: ChannelCloseEvent) {

        }
    }

    // 注册云信监听
    fun registerMatchCallNimListener(fragment: Fragment) {
        // The observer is keyed by the fragment's class name; removeMatchCallNimListener must be
        // called with a fragment of the same class to undo this.
        TalkHelper.instance
            .observeTalkNotification(fragment.javaClass.name, matchCallNimObserver, true)
    }

    // 移除云信监听
    fun removeMatchCallNimListener(fragment: Fragment) {
        TalkHelper.instance
            .observeTalkNotification(fragment.javaClass.name, matchCallNimObserver, false)
    }

    fun createOtherMatch(otherUser: User) {
        this.otherUser.value = otherUser
        _matchState.value = MATCH_STATE_OTHER_SUCCESS
    }


    /**
     * otherUser is set before anything else, so the observer can match incoming events to this
     * call. A failed channel creation is only logged, so matchState keeps its previous value.
     */
    fun createMatch(signalling_channel_id: String, otherUser: User, callId: Int) {
        this.otherUser.value = otherUser
        createTime.value = PhpCurrentTimeUtils.currentTimeMillis()

        ZegoCallLog.instance.createMatchCallNIMRoom(signalling_channel_id, otherUser, callId)
        TalkHelper.instance.createTalk(signalling_channel_id, {
            Log.e("nino","创建通话")
            // 频道创建完成向对方开始拨号
            ZegoCallLog.instance.createMatchCallNIMRoomSuccess()
            createSuccessTime.value = PhpCurrentTimeUtils.currentTimeMillis()
            callOther(otherUser, callId)
        }, { code: Int, msg: String ->
            ZegoCallLog.instance.createMatchCallNIMRoomFail(code, msg)
            LogUtils.d("code == $code  $msg")
        })
    }

    /**
     * 发起频道呼叫
     */
    private fun callOther(otherUser: User, callId: Int) {
        createInviteTime.value = PhpCurrentTimeUtils.currentTimeMillis()
        // Without local user info the method returns after stamping createInviteTime, so no invite
        // is sent and the state stays as it was.
        val user = AccountHelper.getUserInfo() ?: return

        ZegoCallLog.instance.callWithInvite(
            AccountHelper.account, user.nickName, user.avatar,
            user.country, otherUser.price, otherUser.id.toString(), callId
        )

        TalkHelper.instance.call(
            AccountHelper.account, user.nickName, user.avatar,
            user.country, otherUser.price, otherUser.id.toString(), callId, {
                // 发起通话成功
                channelID.value = it
                _matchState.value = MATCH_CALL_INVITE
                ZegoCallLog.instance.inviteSendSuccess()
            }, { code, msg ->
                ZegoCallLog.instance.inviteSendFail(code, msg)
            }, 1
        )
    }

    // 取消呼叫
    fun callCancel(action:Int = MATCH_STATE_RESTART) {
        // With no otherUser nothing happens. For a user that is not flagged isOtherAnchor the call
        // is cancelled first, then hangUp runs whether the cancel succeeded or failed. For
        // example, callCancel() ends with MATCH_STATE_RESTART.
        otherUser.value?.let { user ->
            if (user.isOtherAnchor) { //检查是否是第三排的oppositeAnchor
                hangUp(action) //如果是oppositeAnchor直接回调挂断
            } else {
                TalkHelper.instance.cancelCall(user.id.toString(), {
                    hangUp(action)
                }, { code, msg ->
                    LogUtils.dTag("YAHA_LOGCAT", "code == $code  msg ==  " + msg+"执行了取消 失败")
                    hangUp(action)
                })
            }
        }
    }

    /**
     * Users flagged isOtherAnchor get the state at once, with no signalling call. For the rest,
     * the state is set only after the hang-up request returns, and it is the same on success and
     * failure.
     */
    fun hangUp(action:Int = MATCH_STATE_FINISH) {
        L.e("挂断用户==>"+otherUser.value?.id)
        otherUser.value?.let {user->
            if (user.isOtherAnchor){
                _matchState.value = action
            }else {
                TalkHelper.instance.hangUp({
                    _matchState.value = action
                }, { code, m ->
                    LogUtils.eTag("YAHA_LOGCAT", code.toString() + ", 取消")
                    _matchState.value = action
                })
            }
        }

    }

    // 重置匹配状态，停止倒计时并清除通话状态
    fun setStateDefault() {
        // Besides the state reset, the countdown is stopped and the shared talk status is cleared,
        // so a new match starts from a blank state.
        _matchState.value = MATCH_STATE_DEFAULT
        countDownTimer?.cancel()
        TalkHelper.instance.clearTalkStatus()
    }

    fun setStateCancel() {
        _matchState.value = MATCH_STATE_CANCEL
    }

    fun setStateReject() {
        _matchState.value = MATCH_CALL_REJECT
    }
    fun setStateConnectSuccess(){
        _matchState.value = MATCH_STATE_CONNECTED_SUCCEED
    }
    fun setStateOtherConnectSuccess(){
        _matchState.value = MATCH_STATE_OTHER_CONNECTED_SUCCEED
    }

    fun setStateReMatch() {
        _matchState.value = MATCH_STATE_RESTART
    }

    // 已被拒绝时挂断对方，否则直接结束匹配
    fun finishMatch(){
        // Any state other than a rejection ends as MATCH_CALL_CANCEL_FINISH with no signalling
        // call. After a rejection it ends as MATCH_STATE_CANCEL, and a null otherUser leaves the
        // state unchanged.
        if (_matchState.value != MATCH_CALL_REJECT){
            _matchState.value = MATCH_CALL_CANCEL_FINISH
        }else {
            otherUser.value?.let {user->
                if (user.isOtherAnchor){
                    _matchState.value = MATCH_STATE_CANCEL
                }else {
                    hangUp(MATCH_STATE_CANCEL)
                }
            }

        }
    }

    // 接听方接收邀请时回复
    fun answer(channelId: String, accountId: String, requestId: String) {
        // The reply carries this device's own account. A failed answer is reported as
        // MATCH_STATE_CANCEL, so the UI leaves the call instead of waiting.
        TalkHelper.instance.answer(channelId, accountId, requestId, AccountHelper.account, {
            Log.e("nino","接听成功 channelId=" + channelId + "  accountId =" + accountId + "   requestId=" + requestId)
            _matchState.value = MATCH_STATE_SUCCESS
        }, { code, msg ->
            Log.e("nino","接听成功 失败 code="+code)
            _matchState.value = MATCH_STATE_CANCEL
        })

    }

    // 被叫方拒绝匹配
    fun reject(channelId: String, accountId: String, requestId: String) {
        // Success and failure both end in MATCH_STATE_CANCEL; the error code is only logged.
        TalkHelper.instance.reject(channelId, accountId, requestId, {
            _matchState.value = MATCH_STATE_CANCEL
        }, { code, m ->
            LogUtils.dTag("YAHA_LOGCAT", "拒接错误码是" + code)
            _matchState.value = MATCH_STATE_CANCEL

        })
    }

    fun setCountDown(time: Long) {
        countDownTimer?.cancel()
        // time is in milliseconds, with a tick each second. For example, setCountDown(5000) posts
        // values near 5000, 4000 and so on down, then exactly 0 from onFinish.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countDownLiveData.postValue(millisUntilFinished)
            }

            override fun onFinish() {
                countDownLiveData.postValue(0)
            }
        }
        countDownTimer?.start()
    }

    fun stopCount() {
        countDownTimer?.cancel()
    }

    /**
     * Sends the call-cancel report through apiDSL. The response is not read and matchState is not
     * touched.
     */
    fun cancelThirdAnchorCancel(call_id:Int,uid:Int, send_time: Int, cancel_time: Int,action:Int){
        apiDSL {
            onRequest { mService.liveHubCallCancel(call_id,uid,send_time, cancel_time,action) }
            onStart { true}
            onError {true}
            onFinally {true}
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer so it cannot post after the ViewModel is gone. The signalling observer
        // is not removed here, so the fragment must call removeMatchCallNimListener itself.
        countDownTimer?.cancel()
    }

}
