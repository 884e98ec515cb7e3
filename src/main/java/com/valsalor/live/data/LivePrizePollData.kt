/*
 * Holds a single integer count that can be changed in place.
 */
package com.valsalor.live.data

data class LivePrizePollData(
    var num: Int
)
