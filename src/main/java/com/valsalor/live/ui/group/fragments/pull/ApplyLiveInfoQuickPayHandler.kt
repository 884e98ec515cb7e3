/*
 * Asks the fragment's view model to load quick-pay goods when invoked.
 */
package com.valsalor.live.ui.group.fragments.pull

internal class ApplyLiveInfoQuickPayHandler(
    private val fragment: PullRoomFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.getQuickPayGoods()
    }
}
