/*
 * Holds one guide page image with its id, URL and value.
 */
package com.valsalor.live.data

data class GuidePages(
    val img_id: Int,
    val img_url: String,
    val value: Int
)
