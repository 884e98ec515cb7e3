/*
 * Visitor count and head image URLs; both are nullable, so readers must handle absent values.
 */
package com.valsalor.live.data

data class VisitorList(
    val count: Int?,
    val head_img_url: List<String>?
)
