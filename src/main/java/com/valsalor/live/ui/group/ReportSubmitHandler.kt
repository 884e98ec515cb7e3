/*
 * Files a complaint against the bound user with the chosen reason id and note, then logs the
 * live-room report tracking event with the flag true.
 */
package com.valsalor.live.ui.group

import com.valsalor.live.data.ReportItem
import com.valsalor.live.track.TATrack

internal class ReportSubmitHandler(
    private val activity: WatchLiveActivity,
    private val userId: String
) : (String, ReportItem, String) -> Unit {

    override fun invoke(openTime: String, reportItem: ReportItem, note: String) {
        activity.mViewModel.complaintOtherUser(userId.toInt(), reportItem.id, note)
        TATrack.pullReport(openTime, userId, true, TATrack.ReportFrom.FROM_LIVE)
    }
}
