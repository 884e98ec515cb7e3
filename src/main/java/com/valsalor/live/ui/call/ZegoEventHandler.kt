/*
 * Reacts to the Zego engine's room, user, stream and player callbacks for one call, acting only on
 * the user whose id matches the other side's account. Logging into the room arms the fragment's
 * joinTimeOutRunnable on its handler. The other user's arrival, or the arrival of their stream,
 * cancels that timeout, and the user's arrival also starts publishing the local stream. The other
 * side's stream is played on ADD and stopped on DELETE, and its first PLAYING state starts the
 * local video, the call clock and a report to the server. A room error, or the other user leaving,
 * ends the call through onCallerLeave.
 */
package com.valsalor.live.ui.call

import android.os.SystemClock
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.CallErrorEvent
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.storage.ZegoCallLog
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.track.TATrack
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoPlayerState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

/** Zego events of a video call: room login, the other user's arrival, stream and departure. */
class ZegoEventHandler(private val fragment: VideoCallLiveFragment) : IZegoEventHandler() {

    /**
     * Recomputed on each read from the other user's id passed through getNimAccentId. Room users
     * and streams are matched against this value.
     */
    private val otherAccount: String
        get() = "${fragment.args.userInfo.id}".getNimAccentId()

    override fun onRoomStateUpdate(
        roomID: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // A null state is logged as -1.
        ZegoCallLog.instance.zegoRoomState(state?.value() ?: -1, errorCode)
        if (errorCode != 0) {
            // The other side closing the room ends the call; any other error is reported first.
            if (errorCode == 1002055) {
                ZegoCallLog.instance.zegoOtherUserLeave(errorCode)
            } else {
                ZegoCallLog.instance.zegoJoinCallBackErr(errorCode)
                Bus.reportCallErrorEvent().post(
                    CallErrorEvent(
                        fragment.args.myCallData.toString(),
                        "通话异常:onRoomStateUpdate  errorCode=$errorCode"
                    )
                )
                ToastUtils.showShort(R.string.text_net_err_tips)
            }
            // Both error branches end the call.
            fragment.onCallerLeave()
        } else if (state == ZegoRoomState.CONNECTED) {
            // Logged in: the other side must join within the call timeout (seconds).
            fragment.handler.removeCallbacks(fragment.joinTimeOutRunnable)
            // Removing the runnable first keeps at most one timeout pending. For example, a
            // callTimeout of 30 posts it 30000 ms ahead, and a later CONNECTED restarts the full
            // wait.
            fragment.handler.postDelayed(fragment.joinTimeOutRunnable, AccountHelper.callTimeout * 1000L)
            ZegoCallLog.instance.zegoJoinCallBack(AccountHelper.callTimeout)
            LogUtils.dTag(fragment.TAG, "Login room success")
        }
    }

    override fun onRoomUserUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        userList: ArrayList<ZegoUser>
    ) {
        // Only the other side of this call counts.
        if (userList.none { it.userID == otherAccount }) return
        if (updateType == ZegoUpdateType.ADD) {
            fragment.handler.removeCallbacks(fragment.joinTimeOutRunnable)
            // Publishing starts only once the other side is in the room, and it runs under this
            // user's own account.
            ZegoHelper.getInstance().startPublishingStream(AccountHelper.nim_account)
            TATrack.setCallPushTime()
        } else if (updateType == ZegoUpdateType.DELETE) {
            fragment.onCallerLeave()
        }
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>,
        extendedData: JSONObject?
    ) {
        // Streams of other users are ignored. If the list holds none of the other side's streams,
        // nothing happens.
        val stream = streamList.find { it.user.userID == otherAccount } ?: return
        if (updateType == ZegoUpdateType.ADD) {
            // The join timeout is cancelled by either the user ADD or the stream ADD, whichever
            // comes first.
            fragment.handler.removeCallbacks(fragment.joinTimeOutRunnable)
            fragment.setupZegoRemoteVideo(stream)
            fragment.mViewModel.setStateSuccess()
        } else if (updateType == ZegoUpdateType.DELETE) {
            // Only playback stops here. Ending the call is left to the user DELETE in
            // onRoomUserUpdate.
            ZegoHelper.getInstance().stopPlayingStream(stream.streamID)
        }
    }

    override fun onPlayerStateUpdate(
        streamID: String?,
        state: ZegoPlayerState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        // A null state is logged as -1.
        ZegoCallLog.instance.pullStateUpdate(state?.value() ?: -1, errorCode)
        // The first time the other stream plays, the local preview and the call clock start.
        if (state == ZegoPlayerState.PLAYING && fragment.isFirstEnter) {
            // Cleared before the steps below, so any later PLAYING state skips this block.
            fragment.isFirstEnter = false
            fragment.setupZegoLocalVideo()
            fragment.binding.chronometer.apply {
                base = SystemClock.elapsedRealtime()
                start()
            }
            // With no call_id, nothing is reported, but the local video and the clock still start.
            fragment.args.myCallData.call_id?.let {
                // Both timestamps come from PhpCurrentTimeUtils, read separately for each
                // argument.
                fragment.mCallViewModel.callPullStreamCallbackAll(
                    it,
                    AccountHelper.account.toInt(),
                    PhpCurrentTimeUtils.currentTimeMillis(),
                    callback_time = PhpCurrentTimeUtils.currentTimeMillis()
                )
            }
        }
    }
}
