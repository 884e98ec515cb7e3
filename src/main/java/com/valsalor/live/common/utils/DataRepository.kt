/*
 * Holds two standalone helpers, one for network translation and one for package signatures.
 * translateText builds a cold Flow that, when collected, posts a form to the translate endpoint on
 * the IO dispatcher. It then parses the list under the response's data field and emits one
 * success, or one failure on any exception. getSignature reads the signing certificates of a fixed
 * package and logs a SHA digest of each one in Base64.
 */
package com.valsalor.live.common.utils

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.common.net.HeaderInterceptor
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.TranslateResult

import java.security.MessageDigest
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

object DataRepository {

    /**
     * The base comes from the api.base system property when it is set, else from the built-in
     * default. It must end with a slash, since the path is appended directly.
     */
    private val translateUrl = (System.getProperty("api.base") ?: "https://translate.livechat.example/") + "interpretMessage"

    fun translateText(
        content: String,
        targetLan: String
    ): Flow<UIResult<List<TranslateResult>>> {
        return flow {
            // A fresh client is built each time the flow is collected, with no retry on connection
            // failure and a 3-second read timeout.
            val builder = OkHttpClient().newBuilder()
            builder.retryOnConnectionFailure(false)
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .addInterceptor(HeaderInterceptor.getInstance())
            val client = builder.build()
            val body = FormBody.Builder().apply {
                add("format", "text")
                add("target", targetLan)
                add("message", content)
            }.build()
            val request = Request.Builder().apply {
                url(translateUrl)
                post(body)
            }.build()
            // execute blocks the calling thread, and flowOn(Dispatchers.IO) keeps that work off
            // the collector's thread.
            val response = client.newCall(request).execute()
            val responseBody = response.body
            val string = responseBody?.string()
            val string1 = JsonUtils.getString(string, "data")
            val result = UIResult.success(
                GsonUtils.fromJson<List<TranslateResult>>(
                    string1,
                    GsonUtils.getListType(TranslateResult::class.java)
                )
            )
            emit(result)
        }.catch { emit(UIResult.failure(it)) }.flowOn(Dispatchers.IO)
    }

    fun getSignature() {
        @SuppressLint("PackageManagerGetSignatures")
        val packageInfo: PackageInfo = Utils.getApp().packageManager
            .getPackageInfo("com.livestream.yaha", PackageManager.GET_SIGNATURES)

        val signatures = packageInfo.signatures
        for (signature in signatures) {
            // Each certificate gets its own digest and its own log line.
            val md: MessageDigest = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            LogUtils.e("Key:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
        }
    }

}
