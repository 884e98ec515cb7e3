/*
 * Label rating for a user, where eval_num is a String but star_num is an Int.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UserGradeLabel(
    val eval_num: String,
    val label_id: Int,
    val label_name: String,
    val star_num: Int,
    val user_id: Int
) : Serializable
