package com.valsalor.live.data

/**
 * status is the numeric code, running from 1 for CANCEL to 7 for UNCONNECTED.
 */
enum class CallReason(val status: Int) {
    CANCEL(1),//取消
    REJECT(2),//拒绝
    TIMEOUT(3),//超时未接
    DONE(4),//通话成功结束
    FAILURE(5),//通话接通失败
    BUSY(6),//用户繁忙
    UNCONNECTED(7);//未接通
}
