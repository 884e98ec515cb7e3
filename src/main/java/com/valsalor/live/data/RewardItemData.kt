/*
 * One reward entry, made of an icon string and its count.
 */
package com.valsalor.live.data

import java.io.Serializable

data class RewardItemData(
    val icon: String,
    val num: Int,
) : Serializable
