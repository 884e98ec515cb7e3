/*
 * Holds six properties, prop_id and prop_type as Ints and the other four as Strings.
 */
package com.valsalor.live.data

data class Prop(
    val desc: String,
    val img_url: String,
    val prop_id: Int,
    val prop_name: String,
    val prop_type: Int,
    val prop_val: String
)
