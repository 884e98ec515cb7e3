/*
 * Models one user photo; Moshi reads audit_status and secret_status into the Boolean properties
 * isAuditing and isPublic.
 */
package com.valsalor.live.data

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class UserPhoto (
    @Json(name = "audit_status") var isAuditing: Boolean = false, var id: Int = 0, var img_url: String = "", @Json(name = "secret_status") var isPublic: Boolean = false,
    var sort: Int = 0, var selected:Boolean = false, var photo_is_lock: Int = 1, var video_is_lock: Int = 1, var photo_bought_count:Int? = 0
): Serializable
