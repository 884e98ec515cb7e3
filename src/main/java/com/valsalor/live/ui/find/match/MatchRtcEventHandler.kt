/*
 * Reacts to Agora RTC engine callbacks for a match call and hands the UI work to MatchLiveFragment
 * on the UI thread through ThreadUtils. When the remote user joins, the handler sets up remote
 * video, marks the call connected, starts a one-minute countdown chronometer and arms a hang-up
 * timer. Decoding the first remote frame cancels that timer and sets the talk status to talking.
 * When the remote user goes offline, the call ends through onCallerLeave.
 */
package com.valsalor.live.ui.find.match

import android.os.SystemClock
import android.widget.Chronometer
import com.blankj.utilcode.util.ThreadUtils
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.talk.TalkHelper
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MatchRtcEventHandler(private val fragment: MatchLiveFragment) : IRtcEngineEventHandler() {

    /**
     * 远程用户加入
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
       ThreadUtils.runOnUiThread {
            fragment.setupAgoraRemoteVideo(uid)
            fragment.mTalkViewModel.setStateOtherConnectSuccess()
           fragment.binding.chronometer.apply {
               // A base one minute in the future makes the chronometer count down, because elapsed
               // minus base starts at -60000 ms.
               base = SystemClock.elapsedRealtime() + 60000L
               onChronometerTickListener =
                   Chronometer.OnChronometerTickListener { it ->
                       if ((SystemClock.elapsedRealtime() - it.base) <= -1000) {
                           // While at least a second remains, Chronometer shows the negative time
                           // with a leading minus sign, and dropping the first character turns,
                           // for example, −00:30 into 00:30.
                           it.text = it.text.toString().substring(1)
                       }
                   }
               start()
            }
            // The disposable is kept on the fragment so that onFirstRemoteVideoDecoded can cancel
            // it. If no frame arrives within AccountHelper.callTimeout seconds, the call is hung
            // up; for example, a value of 15 gives a 15-second window.
            fragment.mAgoraTimeOutDisposable =
                Observable.just(1).delay(AccountHelper.callTimeout.toLong(), TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        fragment.mTalkViewModel.hangUp()
                    }
       }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        super.onFirstRemoteVideoDecoded(uid, width, height, elapsed)
        L.e("声网第一帧数据")
        ThreadUtils.runOnUiThread {
            // This runs on the UI thread, where onUserJoined assigns the disposable, and the safe
            // call covers the case where no timer has been stored.
            fragment.mAgoraTimeOutDisposable?.dispose()
        }
        // Unlike the UI work above, this runs directly on the callback thread.
        TalkHelper.instance.setTalkStatus(TalkHelper.TALKING_STATUS)
    }


    override fun onUserOffline(uid: Int, reason: Int) {
        L.e("onUserOffline  reason=>$reason")
        //切到主线程处理对方离开
        ThreadUtils.runOnUiThread {
            fragment.onCallerLeave()
        }
    }
}
