/*
 * Turns a chosen GoodItem into a payment request on the fragment's pay ViewModel, passing its
 * goods_id and money; a null item does nothing.
 */
package com.valsalor.live.ui.find.match

import com.valsalor.live.data.GoodItem

class GoodItemPayLambda(private val fragment: MatchLiveFragment) : (GoodItem?) -> Unit {
    override fun invoke(goodItem: GoodItem?) {
        goodItem?.let {
            fragment.mPayViewModel.subPaiPai(it.goods_id, it.money)
        }
    }
}
