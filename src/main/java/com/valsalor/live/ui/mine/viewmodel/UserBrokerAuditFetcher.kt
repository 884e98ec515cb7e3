/*
 * Requests the user's broker audit through the view model's mService and returns the response
 * unchecked.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserBrokerAudit

internal class UserBrokerAuditFetcher(
    private val viewModel: MineViewModel
) {
    suspend operator fun invoke(): CommonResponse<UserBrokerAudit> {
        return viewModel.mService.getUserBrokerAudit()
    }
}
