/*
 * Holds a ranking text and a gold gap, both mutable and kept as strings rather than numbers.
 */
package com.valsalor.live.data

data class LiveRankData(
    var ranking_txt: String,
    var gold_gap: String
)
