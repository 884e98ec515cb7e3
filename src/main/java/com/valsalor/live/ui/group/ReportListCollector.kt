/*
 * Receives the report reasons for a user and, when the result succeeded with a list, opens a
 * report popup that keeps the screen on and does not auto-focus its text field.
 */
package com.valsalor.live.ui.group

import com.lxj.xpopup.XPopup
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.popup.ReportPopup
import com.valsalor.live.data.ReportItem

import kotlinx.coroutines.flow.FlowCollector

class ReportListCollector(
    private val activity: WatchLiveActivity,
    private val userId: String
) : FlowCollector<UIResult<List<ReportItem>>> {
    override suspend fun emit(value: UIResult<List<ReportItem>>) {
        // The loading indicator is hidden before the check, so it also clears when the result
        // fails.
        activity.hideLoading()
        if (value.isSuccess && value.data != null) {
            XPopup.Builder(activity).keepScreenOn(true).autoFocusEditText(false)
                .asCustom(
                    ReportPopup(
                        activity, value.data!!,
                        ReportSubmitHandler(activity, userId),
                        ReportPullHandler(userId)
                    )
                ).show()
        }
    }
}
