/*
 * Logs a live-room report tracking event for the bound user, passing false where
 * ReportSubmitHandler passes true.
 */
package com.valsalor.live.ui.group

import com.valsalor.live.track.TATrack

internal class ReportPullHandler(private val userId: String) : (String) -> Unit {

    override fun invoke(openTime: String) {
        TATrack.pullReport(openTime, userId, false, TATrack.ReportFrom.FROM_LIVE)
    }
}
