/*
 * A no-argument condition object whose invoke unconditionally returns true.
 */
package com.valsalor.live

object CallRefuseFinishCondition : () -> Boolean {
    override fun invoke() = true
}
