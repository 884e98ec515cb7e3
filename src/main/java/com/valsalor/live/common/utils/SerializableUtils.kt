/*
 * Converts between JSON and objects using a Moshi instance built fresh on every call with Kotlin
 * reflection adapters.
 */
package com.valsalor.live.common.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Json 序列化 工具类
 */
object SerializableUtils {

    /**
     * Json 字符串 转 bean
     */
    fun <T> json2Bean(json: String, java: Class<T>): T? {
        // An empty string returns null instead of reaching the parser.
        if (json.isEmpty()) {
            return null
        }
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<T> = moshi.adapter(java)
        return adapter.fromJson(json)
    }

    fun bean2Json(bean: Any?): String {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // The adapter is chosen from the runtime class of the value passed in.
        val adapter: JsonAdapter<Any> = moshi.adapter(bean?.javaClass)
       return adapter.toJson(bean)
    }
}
