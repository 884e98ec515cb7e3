/*
 * Reports an anchor audit error by posting it as a failure result to the view model's audit state,
 * and returns false for every exception.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.valsalor.live.common.net.UIResult

internal class AnchorAuditFailureHandler(private val viewModel: MineViewModel) :
    (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        viewModel._anchorAuditStateData.postValue(UIResult.failure(it))
        return false
    }
}
