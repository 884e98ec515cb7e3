package com.valsalor.live.ui.mine.viewmodel

/**
 * Ignores the exception, posts no state and always returns true.
 */
private object BrokerAuditFailureHandler : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean = true
}
