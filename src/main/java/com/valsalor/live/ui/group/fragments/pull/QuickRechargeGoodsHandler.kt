/*
 * Submits a purchase of the chosen goods item through the view model, passing its goods id, with
 * its money as the price.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.valsalor.live.data.GoodItem

internal class QuickRechargeGoodsHandler(private val fragment: PullRoomFragment) :
    (GoodItem) -> Unit {
    override fun invoke(it: GoodItem) {
        fragment.mViewModel.subPaiPai(
            goods_id = it.goods_id,
            price = it.money
        )
    }
}
