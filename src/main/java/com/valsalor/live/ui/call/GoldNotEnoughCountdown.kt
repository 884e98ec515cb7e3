package com.valsalor.live.ui.call

import com.valsalor.live.track.TATrack
import kotlinx.coroutines.delay

/**
 * Waits showTime seconds after the server's gold-not-enough notice, then shows the recharge bar
 * with what is left of the current call minute.
 */
internal suspend fun goldNotEnoughCountdown(fragment: VideoCallLiveFragment, showTime: Int) {
    delay(showTime * 1000L)
    fragment.showRechargeLayout()
    TATrack.goldBuyFrom(TATrack.GoldActionFrom.CALLING_WARNING, fragment.args.userInfo)
}
