/*
 * A no-argument condition whose invoke always returns true, with no state.
 */
package com.valsalor.live

object CallTimeoutFinishCondition : () -> Boolean {
    override fun invoke() = true
}
