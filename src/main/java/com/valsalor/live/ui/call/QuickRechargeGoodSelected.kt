package com.valsalor.live.ui.call

import com.valsalor.live.data.GoodItem

/** Starts the payment for the good picked in the quick recharge popup. */
internal class QuickRechargeGoodSelected(private val fragment: VideoCallLiveFragment) : (GoodItem) -> Unit {
    override fun invoke(item: GoodItem) {
        // Passes the picked good's goods_id and money to mPayViewModel.subPaiPai.
        fragment.mPayViewModel.subPaiPai(item.goods_id, item.money)
    }
}
