/*
 * Supplies a no-argument function object whose invoke always returns true.
 */
package com.valsalor.live

object LiveHubCallHangUpCompletion : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
