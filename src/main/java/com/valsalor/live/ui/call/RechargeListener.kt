package com.valsalor.live.ui.call

import com.valsalor.live.track.TATrack

/** Opens the quick recharge goods from the gift dialog's recharge button. */
internal class RechargeListener(private val fragment: VideoCallLiveFragment) : () -> Unit {
    override fun invoke() {
        fragment.mPayViewModel.getQuickPayGoods()
        TATrack.goldBuyFrom(TATrack.GoldActionFrom.CALL_GIFT_CLICK, fragment.args.userInfo)
    }
}
