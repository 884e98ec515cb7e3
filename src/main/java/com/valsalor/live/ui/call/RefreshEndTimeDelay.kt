/*
 * Suspends the calling coroutine for two seconds each time it is invoked; cancellation ends the
 * wait early.
 */
package com.valsalor.live.ui.call

import kotlinx.coroutines.delay

internal class RefreshEndTimeDelay {
    suspend operator fun invoke() {
        delay(2000)
    }
}
