/*
 * Shows the report popup for the current anchor once the report-reason list arrives, wiring submit
 * and close tracking to it.
 */
package com.valsalor.live.ui.group.fragments.pull

import com.lxj.xpopup.XPopup
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.popup.ReportPopup
import com.valsalor.live.data.ReportItem
import kotlinx.coroutines.flow.FlowCollector

internal class ReportDialogCollector(private val fragment: PullRoomFragment) :
    FlowCollector<UIResult<List<ReportItem>?>> {
    override suspend fun emit(result: UIResult<List<ReportItem>?>) {
        // Hidden first, so loading also clears on a failed or empty result.
        fragment.hideLoading()
        if (!result.isSuccess || result.data == null) return
        // Nothing is shown if mAnchor is null; the anchor captured here is the one both handlers
        // report on.
        fragment.mAnchor?.let { anchor ->
            XPopup.Builder(fragment.requireContext())
                .autoFocusEditText(false)
                .asCustom(
                    ReportPopup(
                        fragment.requireContext(), result.data!!,
                        ReportSubmitHandler(fragment, anchor),
                        ReportCloseHandler(anchor)
                    )
                )
                .show()
        }
    }
}
