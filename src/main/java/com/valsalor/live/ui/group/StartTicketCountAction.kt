/*
 * Starts the ticket count on the info view, if that view exists.
 */
package com.valsalor.live.ui.group

internal class StartTicketCountAction(private val activity: WatchLiveActivity) : () -> Unit {

    override fun invoke() {
        activity.mLiveInfoView?.startTicketCount()
    }
}
