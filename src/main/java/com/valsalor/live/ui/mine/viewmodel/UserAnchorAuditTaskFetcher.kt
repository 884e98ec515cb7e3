/*
 * Fetches the anchor audit task list through the view model's mService and returns the raw
 * response for a handler to inspect.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserAnchorAuditTask

// 获取用户主播审核任务
internal class UserAnchorAuditTaskFetcher(
    private val viewModel: MineViewModel
) {
    suspend operator fun invoke(): CommonResponse<List<UserAnchorAuditTask>> {
        return viewModel.mService.getUserAnchorAuditTask()
    }
}
