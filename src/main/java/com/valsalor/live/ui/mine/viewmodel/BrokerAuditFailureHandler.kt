/*
 * Ignores broker audit errors: it posts no state and returns true for every exception.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object BrokerAuditFailureHandler : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean = true
}
