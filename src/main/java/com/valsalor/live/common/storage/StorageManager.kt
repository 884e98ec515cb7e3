/*
 * Wraps MMKV key-value storage in a singleton that sends typed reads and writes either to the
 * default store or to a store picked by an MMKVType's key and mode. initStorage must run first,
 * because setValue and getValue throw IllegalArgumentException while isInit is false. Both
 * dispatch on the runtime type of the value or default, so only Int, Long, Float, Double, Boolean,
 * String and ByteArray are handled.
 */
package com.valsalor.live.common.storage

import android.app.Application
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import com.valsalor.live.common.ext.nullTo
import com.valsalor.live.common.ext.todo

object StorageManager{
    /**
     * Only initStorage assigns this, and only to true; it gates every typed read and write.
     */
    private var isInit: Boolean = false

    fun initStorage(application: Application) {
        MMKV.initialize(application)
        isInit = true
    }

    private fun setValue(mmapId: String? = null, key: String, value: Any?, mode: Int = 0) {
        if (!isInit) {
            throw IllegalArgumentException("先初始化 -> StorageManager initMMKV()")
        }
        val kv = getMMKV(mmapId, mode)
        // Stays false when the value's type matches no branch, so such values are not written and
        // the log shows false.
        var result: Boolean? = false
        when (value) {
            is Int -> result = kv?.encode(key, value)
            is Long -> result = kv?.encode(key, value)
            is Float -> result = kv?.encode(key, value)
            is Double -> result = kv?.encode(key, value)
            is Boolean -> result = kv?.encode(key, value)
            is String -> result = kv?.encode(key, value)
            is ByteArray -> result = kv?.encode(key, value)
        }
        LogUtils.d("mmkv-set-"+result)
    }

    private fun <T> getValue(mmapId: String? = null, key: String?, defValue: T, mode: Int = 0): T {
        if (!isInit) {
            throw IllegalArgumentException("please init mmkv -> TPS initMMKV()")
        }
        val kv = getMMKV(mmapId, mode)
        var result: Any? = null
        // T follows defValue, so get("n", 0) reads with decodeInt; the ByteArray branch ignores
        // defValue and can yield null.
        when (defValue) {
            is Int -> result = kv?.decodeInt(key, defValue)
            is Long -> result = kv?.decodeLong(key, defValue)
            is Float -> result = kv?.decodeFloat(key, defValue)
            is Double -> result = kv?.decodeDouble(key, defValue)
            is Boolean -> result = kv?.decodeBool(key, defValue)
            is String -> result = kv?.decodeString(key, defValue)
            is ByteArray -> result = kv?.decodeBytes(key)
        }
        // Fall back to the default value when nothing was read
        result.nullTo {
            result = defValue
            result
        }
        // The cast is unchecked, so a stored value must be read back with a default of the same
        // type.
        return result as T
    }

    fun clearKey(mmapType: MMKVType? =null){
        // clearAll removes every key in the selected store, not a single key.
        mmapType.todo(
            { getMMKV() },
            { getMMKV(mmapType?.key, mmapType?.mode ?: 0) }
        )?.clearAll()
    }

    fun <T> get(key: String?, defValue: T): T = getValue(null, key, defValue, 0)

    fun <T> get(spType: MMKVType, key: String?, defValue: T): T = getValue(spType.key, key, defValue, spType.mode)

    fun set(key: String, value: Any) {
        setValue(null, key, value, 0)
    }

    fun set(spType: MMKVType, key: String, value: Any?) {
        // A null value is dropped without touching any stored entry; use remove to delete a key.
        if (null != value) setValue(spType.key, key, value, spType.mode)
    }


    fun remove(mmapType: MMKVType, key: String) {
        // Unlike get and set, this skips the isInit check.
        getMMKV(mmapType.key,mmapType.mode)?.removeValueForKey(key)
    }

    /**
     * Returns the default MMKV when no id is given, otherwise the MMKV instance for the id and mode.
     */
     private fun getMMKV(mmapId: String?= null, mode: Int = 0): MMKV? = mmapId.todo(
            { MMKV.defaultMMKV() },
            { MMKV.mmkvWithID(mmapId, mode) }
        )
}
