/*
 * Holds one process-wide Retrofit instance and the OkHttp client behind it. init stores the
 * context, base URL, debug flag and optional DSL; getOkHttp then prepares a builder with
 * interceptors, cache and timeouts, and initRetrofit lets the DSL adjust both builders before
 * building them. apiService works only after init, because retrofit is lateinit. resetBaseUrl
 * reruns the whole init with the stored settings when the URL changes.
 */
package com.valsalor.live.common.net

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valsalor.live.common.adapter.BooleanIntAdapter
import com.valsalor.live.common.adapter.BooleanStringAdapter
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object Request {

    private var isDebug = true
    private lateinit var baseUrl: String
    var okHttpClient: OkHttpClient? = null
    private lateinit var retrofit: Retrofit
    private lateinit var appContext: Context
    private lateinit var headers: HeaderInterceptor
    /**
     * Kept so resetBaseUrl can rebuild with the same customisations.
     */
    private var requestDSL: (RequestDsl.() -> Unit)? = null

    @JvmOverloads
    fun init(
        context: Context, baseUrl: String, isDebug: Boolean,
        requestDSL: (RequestDsl.() -> Unit)? = null
    ) {
        // Only the application context is kept, so the singleton holds no Activity.
        appContext = context.applicationContext
        this.baseUrl = baseUrl
        this.requestDSL = requestDSL
        this.isDebug = isDebug
        headers = HeaderInterceptor.getInstance()
        init(requestDSL)
    }

    private fun init(requestDSL: (RequestDsl.() -> Unit)? = null) {
        val okHttpBuilder = getOkHttp()
        initRetrofit(okHttpBuilder, requestDSL)
    }

    private fun getOkHttp(): OkHttpClient.Builder {
        val okHttpClientBuilder = OkHttpClient.Builder()
        if (isDebug) {
            try {
                val temp: SSLContext = SSLContext.getInstance("TLS")
                // 创建TrustManager
                val trustManagers: Array<TrustManager> = arrayOf(XTrustManager())
                // 起始化SSLContext
                temp.init(null, trustManagers, SecureRandom())
                val socketFactory: SSLSocketFactory = temp.getSocketFactory()
                // 设置SSLSocketFactory,解决Https无法访问
                okHttpClientBuilder.sslSocketFactory(socketFactory, XTrustManager())
                // 解决IP地址访问会出错的问题
                okHttpClientBuilder.hostnameVerifier { _, _ -> true }

                okHttpClientBuilder.addNetworkInterceptor(LoggingInterceptor())
                okHttpClientBuilder.addNetworkInterceptor(IPInterceptor())
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
        // Debug builds add IPInterceptor inside the block above, so every build gets it exactly
        // once.
        if (!isDebug) okHttpClientBuilder.addNetworkInterceptor(IPInterceptor())
        //设置缓存路径(使用应用的缓存路径)
        val cacheDirectory = appContext.cacheDir
        //创建缓存大小为10M
        val cacheSize = 10 * 1024 * 1024L
        //创建缓存对象
        val cache = okHttpClient?.cache ?: Cache(cacheDirectory, cacheSize)
        okHttpClientBuilder.cache(cache)
        return okHttpClientBuilder.apply {
            // Headers run as an application interceptor, so they are added before the network
            // interceptors see the request.
            addInterceptor(headers)
            connectTimeout(10, TimeUnit.SECONDS) //设置连接超时(秒)
            readTimeout(10, TimeUnit.SECONDS) //设置读取超时(秒)
            writeTimeout(10, TimeUnit.SECONDS) //设置写入超时(秒)
        }


    }

    private fun initRetrofit(
        okHttpBuilder: OkHttpClient.Builder,
        requestDSL: (RequestDsl.() -> Unit)? = null
    ) {
        val dsl = requestDSL?.let { RequestDsl().apply(it) }
        // The okHttp hook gets the prepared builder and returns the builder actually built;
        // without a hook the prepared one is used.
        val okHttpClientBuilder = dsl?.buildOkHttp?.invoke(okHttpBuilder) ?: okHttpBuilder
        // Published so callers can reach the same client, and so the next rebuild can reuse its
        // cache.
        okHttpClient = okHttpClientBuilder.build()

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(this.baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(BooleanStringAdapter())
                    .add(BooleanIntAdapter())
                    .addLast(KotlinJsonAdapterFactory())
                    .build()))
            .client(okHttpClient!!)
        // The retrofit hook may add to or swap the builder, but it still starts from the Moshi
        // converter and the client above.
        retrofit =
            dsl?.buildRetrofit?.invoke(retrofitBuilder)?.build() ?: retrofitBuilder.build()

    }

    /**
     * Throws if init has not run yet, since retrofit is still uninitialised.
     */
    fun <Service> apiService(service: Class<Service>): Service {
        return retrofit.create(service)
    }

    fun resetBaseUrl(newValue: String, ): Boolean {
        val isLegal = newValue.isNotBlank() &&
                (newValue.startsWith("http://") || newValue.startsWith("https://"))
        check(isLegal) { "baseUrl is illegal: $newValue" }
        var reset = isLegal && baseUrl != newValue
        isLegal.takeIf { it }?.apply {
            if (reset) {
                init(appContext, newValue, isDebug, requestDSL)
            }
        }
        return reset
    }
}
