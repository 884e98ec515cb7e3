package com.valsalor.live.common.net

/**
 * The steps of one request made with RequestViewModel.apiDSL. onStart, onError and onFinally may
 * answer true to say they handled the step, which skips the view model's default (loading state
 * and error toast).
 */
class ViewModelDsl<T> {
    internal var request: (suspend () -> T)? = null
    internal var response: ((T) -> Unit)? = null
    internal var start: (() -> Any?)? = null
    internal var error: ((Exception) -> Any?)? = null
    internal var finally: (() -> Any?)? = null

    fun onRequest(block: suspend () -> T) {
        request = block
    }

    fun onResponse(block: (T) -> Unit) {
        response = block
    }

    fun onStart(block: () -> Any?) {
        start = block
    }

    fun onError(block: (Exception) -> Any?) {
        error = block
    }

    fun onFinally(block: () -> Any?) {
        finally = block
    }
}
