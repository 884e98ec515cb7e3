/*
 * A no-argument condition object that returns true every time it is invoked.
 */
package com.valsalor.live

object CallTimeoutRetryCondition : () -> Boolean {
    override fun invoke() = true
}
