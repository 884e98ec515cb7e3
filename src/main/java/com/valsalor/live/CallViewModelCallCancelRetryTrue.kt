/*
 * Predicate that takes no input and always returns true.
 */
package com.valsalor.live

/**
 * Predicate
 */
internal object CallViewModelCallCancelRetryTrue : () -> Boolean{
    override fun invoke(): Boolean {
        return true
    }
}
