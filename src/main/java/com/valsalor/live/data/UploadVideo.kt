/*
 * Bundles four Description values; Java serialization of it also needs Description to be
 * Serializable.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UploadVideo(
    val anchor_video_album: Description,
    val public_video_num: Description,
    val user_video_album: Description,
    val video_max_size: Description,
) : Serializable
