/*
 * Files a complaint with the chosen reason and note against the anchor, then logs a submitted
 * report event.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.valsalor.live.data.LiveAnchor
import com.valsalor.live.data.ReportItem
import com.valsalor.live.track.TATrack

internal class ReportSubmitHandler(
    private val fragment: PullRoomFragment,
    private val anchor: LiveAnchor,
) : (String, ReportItem, String) -> Unit {
    override fun invoke(openTime: String, reportItem: ReportItem, note: String) {
        // The anchor's user_id is converted to Int for the complaint call but passed unconverted
        // to tracking.
        fragment.mViewModel.complaintOtherUser(anchor.user_id.toInt(), reportItem.id, note)
        TATrack.pullReport(openTime, anchor.user_id, true, TATrack.ReportFrom.FROM_LIVE)
    }
}
