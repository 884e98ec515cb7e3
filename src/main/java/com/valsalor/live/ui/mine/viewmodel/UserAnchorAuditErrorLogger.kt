/*
 * Logs the exception at debug level through LogUtils and returns true.
 */
package com.valsalor.live.ui.mine.viewmodel

import com.blankj.utilcode.util.LogUtils

internal object UserAnchorAuditErrorLogger : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        LogUtils.d(it)
        return true
    }
}
