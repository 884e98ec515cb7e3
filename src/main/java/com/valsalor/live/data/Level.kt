/*
 * Serializable user level with experience, number, icon and name.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Level(
    val exp: Long,
    val level: Int,
    @Json(name = "level_ico")
    val levelIco: String,
    @Json(name = "level_name")
    val levelName: String
) : Serializable
