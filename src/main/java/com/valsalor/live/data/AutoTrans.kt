/*
 * Wraps a single Translation value in a data class.
 */
package com.valsalor.live.data

data class AutoTrans (
    val translation: Translation,
)
