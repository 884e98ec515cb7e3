/*
 * Supplies a function object that takes an Exception, ignores it and always returns true.
 */
package com.valsalor.live

object LiveHubCallTimeoutExceptionIgnored : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean {
        return true
    }
}
