/*
 * Supplies a constant true through a no-argument Boolean function object.
 */
package com.valsalor.live.ui.group.vm

internal object LeftRoomAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
