/*
 * Follows the current anchor, sending id 0 when there is no anchor or user id.
 */
package com.valsalor.live.ui.group

internal class FollowAnchorAction(private val activity: WatchLiveActivity) : () -> Unit {

    override fun invoke() {
        activity.mViewModel.attentionUser(activity.mAnchor?.user_id?.toInt() ?: 0, true)
    }
}
