/*
 * Shows a user info popup for each successful user-info result, routing its follow and report
 * callbacks back to this activity.
 */
package com.valsalor.live.ui.group

import com.lxj.xpopup.XPopup
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.LiveUserInfoData

import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val activity: WatchLiveActivity) : FlowCollector<UIResult<LiveUserInfoData>> {
    override suspend fun emit(value: UIResult<LiveUserInfoData>) {
        // Loading is hidden on every result, failures included, before the success check.
        activity.hideLoading()
        if (value.isSuccess) {
            XPopup.Builder(activity).keepScreenOn(true).asCustom(
                UserInfoPopupDialog(activity, value.data).apply {
                    onAttentionListener = AttentionHandler(activity)
                    reportListener = ReportRequestHandler(activity)
                }
            ).show()
        }
    }
}
