/*
 * A no-argument function object that always answers false.
 */
package com.valsalor.live.ui.mine.viewmodel

internal object BrokerInfoAlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
