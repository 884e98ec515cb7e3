package com.valsalor.live.common.storage

/**
 * sp 读写保存服务
 */
object MMConfigStorage {


    val FIRST_WATCH_LIVE = "first_watch_live"
    /**
     * 数据存取
     *
     * @param key The key for SP.
     * @param value The property value for SP.
     */
    operator fun <T : Any> set(key: String?, value: T?) {
        // A null key is silently ignored.
        if (key == null) return
        // APP_CONFIG is opened in MULTI_PROCESS_MODE, so other processes see these values.
        StorageManager.set(MMKVType.APP_CONFIG, key, value)
    }

    /**
     * 数据读取
     *
     * @param key      The key for SP.
     * @param defvalue The default value if the preference does not exists.
     * @return the preference value if it exists, or defValue.
     */
    operator fun <T : Any?> get(key: String, defvalue: T): T {
        // Returns defvalue when the key is absent.
        return StorageManager.get(MMKVType.APP_CONFIG, key, defvalue)
    }
}
