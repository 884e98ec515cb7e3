/*
 * Groups picture and video upload settings; both nested types must also serialize.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UploadConfig(
    val upload_pic: UploadPic,
    val upload_video: UploadVideo
) : Serializable
