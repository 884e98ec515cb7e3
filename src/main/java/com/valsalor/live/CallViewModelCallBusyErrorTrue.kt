/*
 * Error predicate that returns true for every exception it receives.
 */
package com.valsalor.live

/**
 * error
 */
internal object CallViewModelCallBusyErrorTrue : (Exception) -> Boolean{
    override fun invoke(it: Exception): Boolean {
        return true
    }

}
