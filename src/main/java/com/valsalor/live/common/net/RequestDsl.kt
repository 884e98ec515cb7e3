/*
 * Collects optional hooks that Request applies to the OkHttp and Retrofit builders before building
 * them; each hook returns the builder to use.
 */
package com.valsalor.live.common.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RequestDsl {
    internal var buildOkHttp: (OkHttpClient.Builder.() -> OkHttpClient.Builder)? = null
    internal var buildRetrofit: (Retrofit.Builder.() -> Retrofit.Builder)? = null

    /**
     * A later call replaces the earlier hook.
     */
    fun okHttp(builder: OkHttpClient.Builder.() -> OkHttpClient.Builder) {
        buildOkHttp = builder
    }

    fun retrofit(builder: Retrofit.Builder.() -> Retrofit.Builder) {
        buildRetrofit = builder
    }
}
