/*
 * A titled, described list of reward items, serializable together with its entries.
 */
package com.valsalor.live.data

import java.io.Serializable

data class RewardData(
    var title: String,
    var data: MutableList<RewardItemData>,
    var desc: String,
) : Serializable
