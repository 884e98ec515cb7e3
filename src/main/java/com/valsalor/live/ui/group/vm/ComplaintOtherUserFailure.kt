/*
 * Error handler for the complaint request: prints the stack trace and returns false.
 */
package com.valsalor.live.ui.group.vm

internal object ComplaintOtherUserFailure : (Exception) -> Boolean {
    override fun invoke(e: Exception): Boolean {
        e.printStackTrace()
        return false
    }
}
