/*
 * Sends a follow or unfollow for a user id to the view model; a null id does nothing, and only a
 * follow updates the info view.
 */
package com.valsalor.live.ui.group

internal class AttentionHandler(private val activity: WatchLiveActivity) : (String?, Boolean) -> Unit {

    override fun invoke(userId: String?, attention: Boolean) {
        userId?.let {
            activity.mViewModel.attentionUser(it.toInt(), attention)
            if (attention) activity.mLiveInfoView?.wasFollowedAnchor()
        }
    }
}
