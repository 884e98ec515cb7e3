/*
 * Opens the user-info popup when a user-info request succeeds, attaching the follow handler to it.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.lxj.xpopup.XPopup
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.ui.group.UserInfoPopupDialog
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoDialogCollector(private val fragment: PullRoomFragment) :
    FlowCollector<UIResult<LiveUserInfoData?>> {
    override suspend fun emit(result: UIResult<LiveUserInfoData?>) {
        // Loading is hidden before the success check, so it clears on failure too.
        fragment.hideLoading()
        // A success whose data is null still opens the popup, which then receives null.
        if (!result.isSuccess) return
        XPopup.Builder(fragment.requireContext())
            .asCustom(
                UserInfoPopupDialog(
                    fragment.requireContext(),
                    result.data
                ).apply {
                    onAttentionListener = UserInfoAttentionHandler(fragment)
                }
            )
            .show()
    }
}
