/*
 * Lists the MMKV stores, each pairing a store ID with an open mode; MM_LOGIN and APP_CONFIG use
 * multi-process mode.
 */
package com.valsalor.live.common.storage

import com.tencent.mmkv.MMKV

/**
 * mmkv 用于本地存储不同类型的数据
 */
enum class MMKVType(var key: String, var mode: Int) {
    MM_LOGIN(
        "MM_LOGIN",
        MMKV.MULTI_PROCESS_MODE
    ),
    CALL_LOG("MM_CALL_LOG", 0),
 APP_CONFIG(
     "MM_APP_CONFIG",
     MMKV.MULTI_PROCESS_MODE
 ),
 REWARD(
     "MM_APP_REWARD",
     0
 );
}
