/*
 * Accepts any exception and answers true without logging or showing it.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object BrokerInfoErrorTrue : (Exception) -> Boolean {
    override fun invoke(it: Exception): Boolean = true
}
