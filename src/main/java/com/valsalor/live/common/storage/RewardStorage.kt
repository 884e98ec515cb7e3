package com.valsalor.live.common.storage

import com.blankj.utilcode.util.TimeUtils
import com.valsalor.live.common.helper.AccountHelper

object RewardStorage {
    const val TODAY_SIGN_REWARD = "today_sign_reward"
    /**
     * 数据存取
     *
     * @param key The key for SP.
     * @param value The property value for SP.
     */
    operator fun <T> set(key: String?, value: Any?) {
        if (key == null) return
        StorageManager.set(MMKVType.REWARD, key, value)
    }

    /**
     * 数据读取
     *
     * @param key      The key for SP.
     * @param defvalue The default value if the preference does not exists.
     * @return the preference value if it exists, or defValue.
     */
    operator fun <T : Any?> get(key: String, defvalue: T): T {
        return StorageManager.get(MMKVType.REWARD, key, defvalue) as T
    }


    /**
     * Despite its name, this accepts any value type, the same as set.
     */
    fun <T> putString(key: String?, value: T) {
        if (key == null) return
        StorageManager.set(MMKVType.REWARD, key, value)
    }





    /**
     * Holds the last per-user key built by checkTodaySignReward.
     */
    var userSignRewardKey: String = TODAY_SIGN_REWARD



    fun checkTodaySignReward():Boolean{
        val userInfo = AccountHelper.getUserInfo()
        // With no logged-in user, the result is false and userSignRewardKey is left unchanged.
        if (userInfo == null) return false
        // Per-user key: user id 42 gives "42_today_sign_reward".
        userSignRewardKey = "${userInfo.id}_${TODAY_SIGN_REWARD}"
        // The default "-1" never matches a date, so a missing entry yields false.
        val signReward = get(userSignRewardKey, "-1")

        // The date part before the space; the stored value must use the same format to match.
        val split = TimeUtils.getNowString().split(" ")
        val today = split[0]

        return signReward == today
    }

}
