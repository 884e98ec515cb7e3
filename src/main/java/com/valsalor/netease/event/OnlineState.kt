package com.valsalor.netease.event

/**
 * The constructor value is not stored; callers use ordinal, so declaration order fixes the
 * numbers.
 */
enum class OnlineState(state: Int) {
    //在线
    Online(0),
    //忙碌
    Busy(1),
    //离线
    Offline(2)
}
