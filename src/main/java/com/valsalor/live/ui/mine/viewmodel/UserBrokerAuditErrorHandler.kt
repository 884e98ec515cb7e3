/*
 * Error callback that ignores the exception and always returns true.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object UserBrokerAuditErrorHandler : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        return true
    }
}
