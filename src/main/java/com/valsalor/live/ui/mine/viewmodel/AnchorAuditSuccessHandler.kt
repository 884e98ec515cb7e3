/*
 * Turns a successful anchor audit response into view model state by posting its message as a
 * success result and then its data.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserAnchorAudit

internal class AnchorAuditSuccessHandler(private val viewModel: MineViewModel) :
    (CommonResponse<UserAnchorAudit>) -> Unit {
    override fun invoke(it: CommonResponse<UserAnchorAudit>) {
        // When the response is not a success, nothing is posted, so observers keep their previous
        // values.
        if (it.isSuccess()) {
            viewModel._anchorAuditStateData.postValue(UIResult.success(it.msg))
            viewModel._anchorAuditData.postValue(it.data)
        }
    }
}
