/*
 * Turns Zego Express room, user, stream and player callbacks into the match call flow of
 * MatchLiveFragment. A successful room login arms the fragment's joinTimeOutRunnable. The expected
 * peer joining the room or adding a stream clears that timer, and the peer's arrival starts
 * publishing under AccountHelper.nim_account. The peer's added stream becomes remote video and
 * marks the call connected. A user or stream that does not match otherUser is reported or makes us
 * log out of the room. Once the player reaches PLAYING, local video and the countdown start and
 * the pull time goes to mCallViewModel, while fatal room errors and the peer leaving end the call
 * through onCallerLeave.
 */
package com.valsalor.live.ui.find.match

import android.os.SystemClock
import android.util.Log
import android.widget.Chronometer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.CallErrorEvent
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.track.TATrack
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoNetworkSpeedTestType
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

class MatchZegoEventHandler(private val fragment: MatchLiveFragment) : IZegoEventHandler() {
    /**
     * 房间状态更新的回调，当房间状态变化或者登录房间结果会通知该事件
     * @param roomID 房间 ID
     * @param state 房间状态
     * @param errorCode 错误码
     * @param extendedData 扩展信息
     */
    override fun onRoomStateUpdate(
        roomID: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        Log.e("nino","onRoomStateUpdate ${state}")
        // A null state is logged as -1, so every update is recorded together with its error code.
        ZegoCallLog.instance.zegoRoomState(state?.value() ?: -1,errorCode)
        if (errorCode != 0) {
            // Any non-zero errorCode bypasses the state check. Code 1002055 is handled as the peer
            // leaving, and 1000038 only goes to the base handler. Every other code posts a
            // CallErrorEvent, shows a network toast and ends the call.
            when (errorCode) {
                1002055->{
                    ZegoCallLog.instance.zegoOtherUserLeave(errorCode)
                    fragment.onCallerLeave()
                }
                1000038 -> {
                    super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
                }
                else -> {
                    ZegoCallLog.instance.zegoJoinCallBackErr(errorCode)
                    // When call data is null, the event carries "-1" in place of the call
                    // description.
                    val myCallData = fragment.mTalkViewModel.myCallData.value
                    Bus.reportCallErrorEvent().post(
                        CallErrorEvent(
                            myCallData?.toString() ?: "-1",
                            "匹配 通话异常:onRoomStateUpdate  errorCode=$errorCode"
                        )
                    )
                    ToastUtils.showShort(R.string.text_net_err_tips)
                    fragment.onCallerLeave()
                    LogUtils.dTag(fragment.getTag(), "🚩 ❌ 🚪 Login room fail, errorCode: $errorCode")
                }
            }
        } else {
            // The state maps to 1 for DISCONNECTED, 2 for CONNECTING and 0 for anything else,
            // including CONNECTED and null, and only 0 arms the join timer.
            val flag = when (state) {
                ZegoRoomState.DISCONNECTED -> 1
                ZegoRoomState.CONNECTING -> 2
                else -> {
                    0
                }
            }
            when (flag) {
                1 -> {}
                2 -> {}
                else -> {
                    // Removing the runnable before posting it keeps a single pending timeout, so
                    // repeated success callbacks restart the window instead of stacking it. With a
                    // callTimeout of 15, the runnable fires 15000 ms after the latest login.
                    fragment.handler.removeCallbacks(fragment.joinTimeOutRunnable);
                    fragment.handler.postDelayed(
                        fragment.joinTimeOutRunnable,
                        AccountHelper.callTimeout * 1000L
                    )
                    ZegoCallLog.instance.zegoJoinCallBack(AccountHelper.callTimeout);
                    LogUtils.dTag(fragment.getTag(), "🚩 🚪 Login room success")
                }
            }
        }
    }


    /**
     * 房间内用户增加删除的回调，会通知房间内已有用户列表以及增加删除变化
     * @param roomID 房间 ID
     * @param updateType 更新类型，增加或删除
     * @param userList 用户列表
     *
     */
    override fun onRoomUserUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        userList: ArrayList<ZegoUser>
    ) {

        // Only ADD and DELETE are handled; any other or null updateType falls through to the log
        // at the end.
        if (updateType == ZegoUpdateType.ADD) {
            //用户加入房间，停止对方加入房间的定时器
            fragment.handler.removeCallbacks(fragment.joinTimeOutRunnable)
            Log.e("nino","onRoomUserUpdate ${userList.size} roomID=${roomID}")
            for (i in userList.indices) {
                // Each added user is compared with the peer id produced by getNimAccentId from
                // otherUser.id. A match starts publishing, and each non-matching user posts its
                // own error event.
                if (userList[i].userID == "${fragment.mTalkViewModel.otherUser.value?.id}".getNimAccentId()
                ) {
                    // Publishing begins only once the peer is in the room, keyed by
                    // AccountHelper.nim_account, and TATrack records the moment it starts.
                    ZegoHelper.getInstance().startPublishingStream(AccountHelper.nim_account)
                    TATrack.setMatchPushTime()
                } else {
                    val myCallData = fragment.mTalkViewModel.myCallData.value
                    Bus.reportCallErrorEvent().post(
                        CallErrorEvent(
                            myCallData?.toString() ?: "-1",
                            "匹配 当前进入房间通话的用户与实际应该接通的用户id不符"
                        )
                    )
                }
            }
        } else if (updateType == ZegoUpdateType.DELETE) {
            // The call ends when the peer is among the removed users; the departure of any other
            // user is ignored.
            for (i in userList.indices) {
                if (userList[i].userID == "${fragment.mTalkViewModel.otherUser.value?.id}".getNimAccentId()) {
                    fragment.onCallerLeave()
                }
            }
        }
        Log.e("nino","\uD83D\uDEA9 \uD83D\uDEAA  room人数是${userList.size}   updateType=${updateType}")
    }

    /**
     * 房间内流变化回调
     * @param roomID 房间 ID
     * @param updateType 更新类型，增加或删除
     * @param streamList 流列表
     * @param extendedData 扩展信息
     */
    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>,
        extendedData: JSONObject?
    ) {
        if (updateType == ZegoUpdateType.ADD) {
            //流增加
            Log.e("nino","拉流id集合===>>>: ${streamList.size} roomID=>${roomID}  mCallViewModel.channelID==${fragment.mCallViewModel.channelID.value}  mCallViewModel.callType=${fragment.mCallViewModel.callType.value}")
            // Only the first stream in the list is checked, and an empty ADD list does nothing.
            if (streamList.size > 0) {
                if (streamList[0].user.userID == "${fragment.mTalkViewModel.otherUser.value?.id}".getNimAccentId()) {
                    // For callType 3, the room must also equal mCallViewModel.channelID, while
                    // other call types accept any room. For example, callType 3 with channelID "a"
                    // and roomID "b" logs out of room b.
                    if ((fragment.mCallViewModel.callType.value != 3 || fragment.mCallViewModel.channelID.value == roomID)) {
                        // The join timer is cleared here as well, so the peer's stream alone is
                        // enough to stop the timeout.
                        fragment.handler.removeCallbacks(fragment.joinTimeOutRunnable)
                        fragment.setupZegoRemoteVideo(streamList[0])
                        fragment.mTalkViewModel.setStateConnectSuccess()
                    } else {
                        L.e("===========>>不是当前数据流开始挂断")
                        ZegoHelper.getInstance().logoutZegoRoom(roomID)
                    }
                } else {
                    // A first stream from anyone other than the peer also causes a logout from
                    // that room.
                    L.e("===========>>不是当前数据流开始挂断")
                    ZegoHelper.getInstance().logoutZegoRoom(roomID)
                }
            }
        } else if (updateType == ZegoUpdateType.DELETE) {
            //流删除
            streamList.find {
                it.user.userID ==
                        "${fragment.mTalkViewModel.otherUser.value?.id}".getNimAccentId()
            }?.let {
                // Only the peer's stream stops playing here; ending the call is done by the DELETE
                // path in onRoomUserUpdate.
                ZegoHelper.getInstance()
                    .stopPlayingStream(it.streamID)
            }


        }

        Log.e("nino","\uD83D\uDEA9 ❌ \uD83D\uDEAA RoomStreamUpdate, updateType: $updateType")
    }

    /**
     * 网络测速出错回调
     * @param errorCode 错误码
     * @param type 测速类型
     */
    override fun onNetworkSpeedTestError(
        errorCode: Int,
        type: ZegoNetworkSpeedTestType?
    ) {
        super.onNetworkSpeedTestError(errorCode, type)
        // Speed-test errors are only reported, using the call description or "-1", and the call
        // carries on.
        val myCallData = fragment.mTalkViewModel.myCallData
            .value
        Bus.reportCallErrorEvent().post(
            CallErrorEvent(
                myCallData?.toString() ?: "-1",
                "网络异常 zego 网络测速回调:onNetworkSpeedTestError  errorCode=$errorCode type=$type\""
            )
        )
    }

    /**
     * 本地拉流回调
     * @param streamID 直播流 Id
     * @param state 拉流状态更新
     * @param errorCode 拉流播放状态的更改
     * @param extendedData 扩展信息
     */
    override fun onPlayerStateUpdate(
        streamID: String?,
        state: ZegoPlayerState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        Log.e("nino","onPlayerStateUpdate---state${state}")
        // Every player state change is logged, even the ones that trigger nothing else below.
        ZegoCallLog.instance.pullStateUpdate(state?.value() ?: -1,errorCode)
        //拉流
        if (state == ZegoPlayerState.PLAYING) {
            // The local preview is set up only once the remote stream is actually playing.
            fragment.setupZegoLocalVideo()
            fragment.binding.chronometer.apply {
                // This is the same countdown as in MatchRtcEventHandler: the base is one minute
                // ahead, and the leading minus sign is stripped while at least a second remains.
                base = SystemClock.elapsedRealtime() + 60000L
                onChronometerTickListener =
                    Chronometer.OnChronometerTickListener { it ->
                            if ((SystemClock.elapsedRealtime() - it.base) <= -1000) {
                                it.text = it.text.toString().substring(1)
                            }
                    }
                start()
            }
            //ZEGO统计
            val myCallData = fragment.mTalkViewModel.myCallData.value
            // The report is skipped when myCallData is null. Otherwise, call_id!! throws if it is
            // null, and AccountHelper.account must parse as an Int or toInt throws.
            myCallData?.let {
                fragment.mCallViewModel.callPullStreamCallbackAll(
                    myCallData.call_id!!,
                    AccountHelper.account.toInt(),
                    PhpCurrentTimeUtils.currentTimeMillis(),
                    callback_time = PhpCurrentTimeUtils.currentTimeMillis()
                )
            }
        }
    }
}
