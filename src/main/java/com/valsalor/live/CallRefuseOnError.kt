/*
 * An exception predicate that returns true for every exception, ignoring its contents.
 */
package com.valsalor.live

object CallRefuseOnError : (Exception) -> Boolean {
    override fun invoke(it: Exception) = true
}
