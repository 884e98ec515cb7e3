/*
 * Reacts to the Agora engine's callbacks for a call. A remote join shows the remote video, marks
 * the call state as success, starts the call clock and arms a timeout that ends the call. The
 * first decoded remote frame cancels that timeout and sets the talking status. The remote user
 * going offline ends the call. All view work is posted with runOnUiThread, and the timeout is kept
 * in the fragment's mAgoraTimeOutDisposable so both handlers share it.
 */
package com.valsalor.live.ui.call

import android.os.SystemClock
import com.blankj.utilcode.util.ThreadUtils
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.talk.TalkHelper
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** Agora events of a video call with a LiveHub anchor. */
class RtcEventHandler(private val fragment: VideoCallLiveFragment) : IRtcEngineEventHandler() {

    /**
     * 远程用户加入
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        ThreadUtils.runOnUiThread {
            fragment.setupAgoraRemoteVideo(uid)
            fragment.mViewModel.setStateSuccess()
            fragment.binding.chronometer.apply {
                // Setting base to the current elapsed time makes the chronometer count from zero
                // at the moment of the join.
                base = SystemClock.elapsedRealtime()
                start()
            }
            // Ends the call if no first remote frame arrives within the call timeout (seconds).
            fragment.mAgoraTimeOutDisposable =
                Observable.just(1).delay(AccountHelper.callTimeout.toLong(), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        fragment.onCallerLeave()
                    }
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
        // Disposed on the UI thread, like the code that stored it. The ?. skips the call when no
        // timeout has been armed.
        ThreadUtils.runOnUiThread { fragment.mAgoraTimeOutDisposable?.dispose() }
        // Called directly on the callback's thread, unlike the view work above.
        TalkHelper.instance.setTalkStatus(TalkHelper.TALKING_STATUS)
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        ThreadUtils.runOnUiThread {
            // Ends the call for every reason value; reason is not checked.
            fragment.onCallerLeave()
        }
    }
}
