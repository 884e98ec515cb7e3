package com.valsalor.live.common.ext

/**
 * Logging is disabled; these calls do nothing.
 */
object L {

    fun e(any: Any?) {
    }

    /**
     * Callers still evaluate their arguments; only the output is dropped.
     */
    fun e(tag: String, any: Any?) {
    }
}
