/*
 * Opens the fragment's user-info dialog for the user id string it receives.
 */
package com.valsalor.live.ui.group.fragments.pull

internal class ApplyLiveInfoUserClickHandler(
    private val fragment: PullRoomFragment,
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.showUserInfoDialog(it)
    }
}
