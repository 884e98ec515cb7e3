package com.valsalor.live.common.net

/**
 * Result of a request as seen by the UI: Success carries the data (possibly null), Failure the
 * error.
 */
sealed class UIResult<out T> {

    open val data: T? get() = null

    data class Success<out T>(override val data: T?) : UIResult<T>()

    data class Failure(val error: Throwable?) : UIResult<Nothing>()

    val isSuccess: Boolean get() = this is Success

    val isFailure: Boolean get() = this is Failure

    // Some callers use the call form; it answers the same as the property.
    @JvmName("checkSuccess")
    fun isSuccess(): Boolean = isSuccess

    @JvmName("checkFailure")
    fun isFailure(): Boolean = isFailure

    companion object {
        fun <T> success(data: T?): UIResult<T> = Success(data)

        fun <T> failure(error: Throwable?): UIResult<T> = Failure(error)
    }
}
