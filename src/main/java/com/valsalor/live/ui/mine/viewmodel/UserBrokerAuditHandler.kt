/*
 * Maps a broker audit response onto the view model's broker state and audit LiveData.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserBrokerAudit

internal class UserBrokerAuditHandler(
    private val viewModel: MineViewModel
) : (CommonResponse<UserBrokerAudit>) -> Unit {

    override fun invoke(it: CommonResponse<UserBrokerAudit>) {
        // Code 1 fetches the config and posts state 0, and any other code posts audit_status,
        // which is null when data is null.
        if (it.code == 1) {
            viewModel.getAuditBrokerConfig()
            viewModel._configBrokerStateData.postValue(0)
        } else {
            viewModel._configBrokerStateData.postValue(
                it.data?.audit_status
            )
            viewModel._brokerAuditData.postValue(it.data)
        }
    }
}
