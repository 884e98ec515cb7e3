/*
 * Supplies a no-argument function object whose invoke always returns true.
 */
package com.valsalor.live

object LiveHubCallCancelCompletion : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
