/*
 * A banner with its cover image, target URL, placement levels and order, serializable as a whole.
 */
package com.valsalor.live.data

import java.io.Serializable

data class Banner(
    val add_time: String,
    val click_to_type: String,
    val front_cover: String,
    val id: Int,
    val is_use: Boolean,
    val level1_position: Int,
    val level2_position: Int,
    val order: Int,
    val url: String
):Serializable
