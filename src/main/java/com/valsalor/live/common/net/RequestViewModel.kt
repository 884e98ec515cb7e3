package com.valsalor.live.common.net

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valsalor.live.api.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class RequestViewModel : ViewModel() {

    val mService: ApiService by lazy {
        Request.apiService(ApiService::class.java)
    }

    /**
     * True while a request runs whose onStart did not answer true.
     */
    val apiLoading = MutableLiveData<Boolean>()

    val needToast = MutableLiveData<String>()

    /**
     * Runs onStart, then onRequest off the main thread, then onResponse with whatever the server
     * answered (callers check isSuccess themselves), onError for a thrown error, and onFinally.
     * Callbacks run on the main thread.
     */
    fun <T> apiDSL(dsl: ViewModelDsl<T>.() -> Unit) {
        val config = ViewModelDsl<T>().apply(dsl)
        viewModelScope.launch {
            if (config.start?.invoke() != true) {
                apiLoading.value = true
            }
            try {
                val request = config.request ?: throw IllegalStateException("onRequest is not set")
                val response = withContext(Dispatchers.IO) { request() }
                config.response?.invoke(response)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (config.error?.invoke(e) != true) {
                    // A server failure keeps its message; any other error becomes the generic
                    // network message.
                    e.printStackTrace()
                    needToast.value = e.toPrettyError().message
                }
            } finally {
                if (config.finally?.invoke() != true) {
                    apiLoading.value = false
                }
            }
        }
    }
}
