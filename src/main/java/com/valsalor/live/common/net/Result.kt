/*
 * Models request states: start, a response value, an error, and a final step.
 */
package com.valsalor.live.common.net

sealed class Result<out T> {

    class Start<out T> : Result<T>()
    class Finally<out T> : Result<T>()

    data class Response<out T>(val response: T) : Result<T>()

    data class Error<out T>(val exception: Exception) : Result<T>()
}
