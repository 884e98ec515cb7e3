/*
 * A stateless function object whose every invocation returns true.
 */
package com.valsalor.live.ui.group.vm

object SwitchLiveRoomInfoAlwaysTrue : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }
}
