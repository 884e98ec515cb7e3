/*
 * Tracks a closed report popup for the anchor, passing false where the submit path passes true.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.valsalor.live.data.LiveAnchor
import com.valsalor.live.track.TATrack

internal class ReportCloseHandler(private val anchor: LiveAnchor) : (String) -> Unit {
    override fun invoke(openTime: String) {
        TATrack.pullReport(openTime, anchor.user_id, false, TATrack.ReportFrom.FROM_LIVE)
    }
}
