/*
 * Supplies a constant false through a no-argument Boolean function object.
 */
package com.valsalor.live.ui.group.vm

internal object JoinLuckyLiveRoomInfoAlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
