/*
 * Predicate that takes no input and always returns true.
 */
package com.valsalor.live

/**
 * Predicate
 */
internal object CallViewModelCallCancelTrue : () -> Boolean{
    override fun invoke(): Boolean {
        return true
    }
}
