/*
 * Combines a my_ranking entry and the ranking list, both nullable, with a role_type.
 */
package com.valsalor.live.data

data class LiveRanksData(
        var role_type: String? = "",
        var my_ranking: LiveRankDetailInfo?,
        var ranking: List<LiveRankDetailInfo>?
)
