/*
 * Start hook for the live room request that always returns true.
 */
package com.valsalor.live.ui.group.vm

internal object LiveRoomInfoStart: () -> Boolean{
    override fun invoke(): Boolean {
        return true
    }

}
