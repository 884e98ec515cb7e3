/*
 * Error callback that toasts the exception's message and always returns true.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils

internal object UserAnchorAuditTaskErrorHandler : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        ToastUtils.showShort(it.message)
        return true
    }
}
