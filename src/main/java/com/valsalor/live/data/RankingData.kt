/*
 * Pairs the current user's own ranking entry with the full list, all nullable.
 */
package com.valsalor.live.data

data class RankingData(
    var role_type: String? = "",
    var my_ranking: RanksUserInfo?,
    var ranking: MutableList<RanksUserInfo>?
)
