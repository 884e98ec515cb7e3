/*
 * Mutable photo id, video URL and video image URL, all defaulting empty.
 */
package com.valsalor.live.data

data class UnLockVideo(
    var user_photo_id: String = "",
    var video_url: String = "",
    var video_img_url: String = ""
)
