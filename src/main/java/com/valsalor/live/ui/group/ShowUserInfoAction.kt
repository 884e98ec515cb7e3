/*
 * Opens the activity's user info dialog for the given id.
 */
package com.valsalor.live.ui.group

internal class ShowUserInfoAction(private val activity: WatchLiveActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        activity.showUserInfoDialog(it)
    }
}
