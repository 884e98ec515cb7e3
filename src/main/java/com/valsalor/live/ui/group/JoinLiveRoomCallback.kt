/*
 * Reacts to a successful join of the room's team chat by sending the localized join-room text as a
 * chat message through the view model, without reading the Team value.
 */
package com.valsalor.live.ui.group

import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.team.model.Team
import com.valsalor.live.R

class JoinLiveRoomCallback(private val activity: WatchLiveActivity) : RequestCallback<Team> {
    override fun onSuccess(param: Team?) {
        activity.mViewModel.sendMessage(activity.getString(R.string.text_join_live_room))
    }

    override fun onFailed(code: Int) {

    }

    override fun onException(exception: Throwable?) {

    }
}
