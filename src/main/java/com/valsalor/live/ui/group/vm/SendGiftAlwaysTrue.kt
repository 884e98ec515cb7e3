/*
 * A no-argument predicate whose invoke always yields true.
 */
package com.valsalor.live.ui.group.vm

internal object SendGiftAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
