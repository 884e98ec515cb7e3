/*
 * Finish callback with no side effect that always returns true.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object UserDetailInfoFinishCallback : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
