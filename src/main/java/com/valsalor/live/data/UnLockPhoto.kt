/*
 * Mutable photo id and image URL, both defaulting to empty strings.
 */
package com.valsalor.live.data

data class UnLockPhoto(
    var user_photo_id: String = "",
    var img_url: String = ""
)
