/*
 * A no-argument condition object; invoke returns true on every call.
 */
package com.valsalor.live

object CallRefuseRetryCondition : () -> Boolean {
    override fun invoke() = true
}
