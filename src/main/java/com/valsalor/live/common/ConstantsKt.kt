@file:JvmName("ConstantsKt")

package com.valsalor.live.common

/**
 * Java callers reach these top-level constants through ConstantsKt, the name fixed by the file
 * annotation.
 */
const val TAG = "YAHA_LOGCAT"

const val LOCAL_AUTHOR = "0"
const val LIVE_HUB_AUTHOR = "1"

// 主动呼叫
const val CALL_TYPE_CALL = 1

// 应答
const val CALL_TYPE_ANSWER = 2

//匹配
const val CALL_TYPE_MATCH = 3


// 默认
const val CALL_STATE_DEFAULT = -1

// 匹配中
const val CALL_STATE_WAITING = 0

// 连接中
const val CALL_STATE_CONNECTION = 1

// 连接异常接通失败
const val CALL_STATE_CONNECTED_FAILED = 2

// 连接成功
const val CALL_STATE_CONNECTED_SUCCEED = 3

// 发起端拒绝
const val CALL_STATE_CONNECTED_REJECT = 4

// 应答端拒绝,发起端挂断
const val CALL_STATE_CONNECTED_CANCEL = 5

// 主动通话结束
const val CALL_STATE_CONNECTED_FINISH = 6

// 繁忙 sdk没用
const val CALL_STATE_CONNECTED_REJECT_BUSY = 7

// 缓存匹配到自动取消(发起端匹配到之后 被通知端弹窗无响应)
const val CALL_STATE_CANCEL_OUT_TIME = 8


// 默认
const val MATCH_STATE_DEFAULT = -1

// 匹配成功
const val MATCH_STATE_SUCCESS = 0

// 重新开始
const val MATCH_STATE_RESTART = 1

// 匹配取消
const val MATCH_STATE_CANCEL = 3

// 被通知端 匹配成功
const val MATCH_STATE_OTHER_SUCCESS = 10

// 匹配结束 （结束直接成功）
const val MATCH_STATE_FINISH = 4

// 匹配后连接成功
const val MATCH_STATE_CONNECTED_SUCCEED = 2


/**
 * Match values share one number space and must stay distinct; 7 is not used by any of them.
 */
const val MATCH_STATE_OTHER_CONNECTED_SUCCEED = 11

// 主动匹配（被通知端）
const val MATCH_CALL_INVITE = 6

// 匹配到回到匹配模式（不是一对一通话 有可能回到其他模式）
const val MATCH_BACK_MATCH = 5


const val MATCH_CALL_REJECT = 9

// 主动取消,发起匹配端 之前主动取消
const val MATCH_CALL_CANCEL_FINISH = 8
