/*
 * Holds a live anchor's id, name and image URL, plus a `follow` value that can change after
 * creation.
 */
package com.valsalor.live.data

data class LiveAnchor(
    val user_id: String,
    val name: String,
    val head_img_url: String,
    var follow: Int
)
