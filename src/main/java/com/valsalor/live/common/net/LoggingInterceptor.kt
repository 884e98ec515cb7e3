package com.valsalor.live.common.net

import android.util.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug log of each request: method, url and time taken, then the response code and body.
 * The body is read through peekBody, so the caller still gets it whole.
 */
class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - start) / 1_000_000
        val body = response.peekBody(MAX_LOG_BYTES).string()
        Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs}ms)\n$body")
        return response
    }

    companion object {
        private const val TAG = "okhttp"
        private const val MAX_LOG_BYTES = 32 * 1024L
    }
}
