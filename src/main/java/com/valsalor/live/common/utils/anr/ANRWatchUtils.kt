/*
 * Declares one no-argument function on a singleton object; its body is empty, so calling it has no
 * effect.
 */
package com.valsalor.live.common.utils.anr

object ANRWatchUtils {
    fun loggerByHandler() {
    }
}
