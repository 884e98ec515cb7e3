/*
 * Success callback with no side effect that always returns true.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object UserInfoSuccessCallback : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
