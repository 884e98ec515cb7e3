/*
 * Holds a grade label's id, name, star count and status.
 */
package com.valsalor.live.data

data class GradeLabel(
    val id: Int,
    val label_name: String,
    val star_num: Int,
    val status: Int
)
