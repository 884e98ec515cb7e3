/*
 * Passes the chosen item's goods id and money to subPaiPai with the flag true.
 */
package com.valsalor.live.ui.group

import com.valsalor.live.data.GoodItem

internal class SubPaiPaiHandler(private val activity: WatchLiveActivity) : (GoodItem) -> Unit {

    override fun invoke(goodItem: GoodItem) {
        activity.mViewModel.subPaiPai(goodItem.goods_id, true, goodItem.money)
    }
}
