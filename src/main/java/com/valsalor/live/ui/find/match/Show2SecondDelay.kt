/*
 * Suspends the calling coroutine for two seconds without blocking its thread.
 */
package com.valsalor.live.ui.find.match

import kotlinx.coroutines.delay

suspend fun show2SecondDelay() {
    delay(2000)
}
