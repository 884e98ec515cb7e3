/*
 * A Moshi-parsed entry whose JSON key "class" maps to clazz, since class is a Kotlin keyword.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackType(
        @Json(name = "class")
        val clazz: Int,
        val id: Int,
        val name: String
)
