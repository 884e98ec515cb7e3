/*
 * Success sets the join flag to true. Code 20000 fetches quick-pay goods and leaves the flag
 * unset, other failures set it to false, and every failure shows its message as a toast.
 */
package com.valsalor.live.ui.group.vm

import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.data.EmptyResponse

internal class PayForLiveResultHandler(private val viewModel: VideoGroupViewModel) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        if (it.isSuccess) {
            viewModel._join_live_success.value = true
        } else {
            if (it.code == 20000) viewModel.getQuickPayGoods()
            else viewModel._join_live_success.value = false
            ToastUtils.showShort(it.msg)
        }
    }
}
