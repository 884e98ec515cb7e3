/*
 * A no-argument function object whose result is always true.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object AuditBrokerConfigAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
