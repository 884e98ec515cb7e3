/*
 * Turns a broker audit response into view model state when it succeeded, or shows its message as a
 * short toast when it did not.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.UserBrokerAudit

internal class BrokerAuditSuccessHandler(private val viewModel: MineViewModel) :
    (CommonResponse<UserBrokerAudit>) -> Unit {
    override fun invoke(it: CommonResponse<UserBrokerAudit>) {
        if (it.isSuccess()) {
            // Always posts true, because this branch runs only when isSuccess() holds.
            viewModel._submitStateData.postValue(it.isSuccess())
            viewModel._brokerAuditData.postValue(it.data)
        } else {
            ToastUtils.showShort(it.msg)
        }
    }
}
