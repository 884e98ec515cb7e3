/*
 * Wraps a nested Prop with its own separate Int prop_id and prop_num fields.
 */
package com.valsalor.live.data

data class PropItem(
    val prop: Prop,
    val prop_id: Int,
    val prop_num: Int
)
