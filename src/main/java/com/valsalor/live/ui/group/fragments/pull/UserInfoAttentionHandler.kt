package com.valsalor.live.ui.group.fragments.pull

internal class UserInfoAttentionHandler(private val fragment: PullRoomFragment) :
    (String?, Boolean) -> Unit {
    override fun invoke(userId: String?, isCurrentlyFollowed: Boolean) {
        if (userId == null) return
        // Attention User
        fragment.mViewModel.attentionUser(userId.toInt(), isCurrentlyFollowed)
        // When following, the follow state in the view is updated at once, without waiting for the request.
        if (isCurrentlyFollowed) fragment.mLiveInfoView?.wasFollowedAnchor()
    }
}
