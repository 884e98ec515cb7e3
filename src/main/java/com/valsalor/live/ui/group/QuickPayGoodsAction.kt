/*
 * Asks the view model to load the quick-pay goods when invoked.
 */
package com.valsalor.live.ui.group

internal class QuickPayGoodsAction(private val activity: WatchLiveActivity) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.getQuickPayGoods()
    }
}
