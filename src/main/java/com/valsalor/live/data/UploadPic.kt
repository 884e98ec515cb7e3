/*
 * Four Description fields for albums and photos; Java serialization needs Description Serializable
 * too.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UploadPic(
    val anchor_photo_album: Description,
    val photo_max_size: Description,
    val public_photo_num: Description,
    val user_photo_album: Description
) : Serializable
