/*
 * Shows the exception message as a short toast and returns false.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.blankj.utilcode.util.ToastUtils

internal object AuditConfigErrorToast : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        ToastUtils.showShort(it.message)
        return false
    }
}
