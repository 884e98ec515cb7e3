/*
 * Three playback status codes, and a mutable status-plus-gift wrapper.
 */
package com.valsalor.live.ui.group.vm

import com.valsalor.live.data.LuckyWinningData

const val READY = 0
const val PLAYING = 1
const val FINISH = 2

data class LuckyMessage(
    var status: Int,
    var data: LuckyWinningData
)
