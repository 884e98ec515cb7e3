/*
 * Keeps the app-wide configuration in memory as a singleton. freshConfig first saves the whole
 * config object to the disk cache, then rebuilds the level, gift, area and send-count lists from
 * it, and every later getter reads those in-memory lists. Until freshConfig runs, the lists are
 * empty. Level lookups use the anchor list when userType is 2 and the user list otherwise.
 * Description config takes a separate path: it is stored as a raw string and parsed again on every
 * read.
 */
package com.valsalor.live.data

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.valsalor.live.common.Constants
import com.valsalor.live.common.helper.AccountHelper

object Configs {
    const val LUCK_GIFT_TYPE = 3//幸运礼物
    private val userLevelList = mutableListOf<Level>()
    private val anchorLevelList = mutableListOf<Level>()
    private val VIPList = mutableListOf<Gift>()
    private val giftListInternal = mutableListOf<Gift>()
    private val luckGiftList = mutableListOf<Gift>()
    val areaDefaultList = mutableListOf<Area>()
    val areaMoreList = mutableListOf<Area>()
    private val luckyGiftMsgList = mutableListOf<LuckyWinningData>()
    val sendNumList = mutableListOf<Int>()
    private val liveGiftList = mutableListOf<Gift>()

    var auditSwitch = 0

    fun freshConfig(appAllConfigData: AppAllConfigData) {
        // liveGiftList is always cleared here, and it is refilled further down with only the
        // normal gifts (giftType 1).
        liveGiftList.clear()
        CacheDiskUtils.getInstance().put(Constants.CONFIG_DIR, appAllConfigData)
        if (userLevelList.isNotEmpty()) userLevelList.clear()
        userLevelList.addAll(appAllConfigData.user_level_config)
        if (anchorLevelList.isNotEmpty()) anchorLevelList.clear()
        anchorLevelList.addAll(appAllConfigData.anchor_level_config)
        if (giftListInternal.isNotEmpty()) giftListInternal.clear()
        if (VIPList.isNotEmpty()) VIPList.clear()
        if (luckGiftList.isNotEmpty()) luckGiftList.clear()
        // Each gift goes to exactly one list. Type 1 goes to the normal list and type 3 to the
        // lucky list. Any other type, such as 2 or 5, goes to the VIP list.
        appAllConfigData.gift_config.forEach {
            when (it.giftType) {
                1 -> {
                    giftListInternal.add(it)
                }

                Configs.LUCK_GIFT_TYPE -> {
                    luckGiftList.add(it)
                }

                else -> {
                    VIPList.add(it)
                }
            }
        }
        liveGiftList.addAll(giftListInternal)
        // These sections are nullable. When one is absent, its area list, send counts or
        // fontSwitch keep their previous values rather than being emptied.
        appAllConfigData.home_list_default_area?.let {
            areaDefaultList.clear()
            areaDefaultList.addAll(it)
        }
        appAllConfigData.home_list_more_area?.let {
            areaMoreList.clear()
            areaMoreList.addAll(it)
        }
        appAllConfigData.gift_send_num?.let {
            sendNumList.clear()
            sendNumList.addAll(it)
        }
        appAllConfigData.online_status_config?.let {
            fontSwitch = it
        }
    }

    /**
     * Reads back the object that freshConfig stored. It returns null if nothing is cached or if
     * the cached value is not an AppAllConfigData.
     */
    val allConfigData: AppAllConfigData? get() {
        val data = CacheDiskUtils.getInstance().getSerializable(Constants.CONFIG_DIR)
        return if (data is AppAllConfigData) {
            data
        } else {
            null
        }
    }

    fun freshDescriptionConfig(data: String) {
        CacheDiskUtils.getInstance().put(Constants.CONFIG_DESCRIPTION, data)
    }

    /**
     * Parses the cached string on each access. Any exception while reading, parsing or casting,
     * including a missing entry, yields a new empty list.
     */
    val descriptionConfig: MutableList<DescriptionConfig> get() {
        try {
            return GsonUtils.fromJson(
                CacheDiskUtils.getInstance().getString(Constants.CONFIG_DESCRIPTION),
                GsonUtils.getListType(DescriptionConfig::class.java)
            ) as MutableList<DescriptionConfig>
        } catch (e: Exception) {
            return mutableListOf()
        }
    }

    /**
     * 获取等级信息
     * userType 1: user 2: anchor
     */
    fun getLevelInfo(userType: Int, level: Int): Level? {
        val list = if (userType == 2) {
            anchorLevelList
        } else {
            userLevelList
        }
        // A linear scan that returns the first entry whose level matches, or null if none matches.
        list.forEach {
            if (it.level == level) {
                return it
            }
        }
        return null
    }

    /**
     * 获取等级列表
     * userType 1: user 2: anchor
     */
    fun getLevelList(userType: Int): MutableList<Level> {
        return if (userType == 2) {
            anchorLevelList
        } else {
            userLevelList
        }
    }

    /**
     * 获取下一级
     * userType 1: user 2: anchor
     */
    fun getNextLevelInfo(userType: Int, nowLevelInfo: Level): Level? {
        val list = if (userType == 2) {
            anchorLevelList
        } else {
            userLevelList
        }
        //已经是最大了
        val index = list.indexOf(nowLevelInfo)

        if (index < 0 || index >= list.size - 1) return null
        return list[index + 1]
    }

    /**
     * 获取上一级
     * userType 1: user 2: anchor
     */
    fun getPrevLevelInfo(userType: Int, nowLevelInfo: Level): Level? {
        val list = if (userType == 2) {
            anchorLevelList
        } else {
            userLevelList
        }
        val index = list.indexOf(nowLevelInfo)
        // Index 0 (the first level) and -1 (not found) both give null. For example, index 3
        // returns list[2].
        if (index < 1) return null
        return list[index - 1]
    }

    /**
     * 获得普通礼物列表
     */
    val giftList: List<Gift> get() {
        return giftListInternal
    }

    /**
     * 获得VIP列表
     */
    fun getVIPList(): List<Gift> {
        return VIPList
    }

    /**
     * 获得礼物列表
     */
    fun getLiveGiftList(): List<Gift> {
        return liveGiftList
    }

    /**
     * Set only by freshConfig from online_status_config. While it is null, backgroundOfflineSwitch
     * returns false.
     */
    private var fontSwitch: ForegroundSwitch? = null

    /**
     * 获得幸运礼物列表
     */
    fun getLuckGiftList(): List<Gift> {
        return luckGiftList
    }

    /**
     * 刷新幸运礼物公告列表
     */
    fun freshLuckyGiftData(data: LuckyWinningData): MutableList<LuckyWinningData> {
        // The newest announcement goes to the front. Adding an 11th entry drops the one at the
        // tail, so at most 10 are kept. The shared list itself is returned.
        luckyGiftMsgList.add(0, data)
        if (luckyGiftMsgList.size > 10) {
            luckyGiftMsgList.removeLast()
        }
        return luckyGiftMsgList
    }

    /**
     * A logged-in anchor checks the anchor switch. Anyone else, including a null user, checks the
     * user switch. The result is true only when the value is exactly the string "1".
     */
    fun backgroundOfflineSwitch(): Boolean {
        val userInfo = AccountHelper.getUserInfo()
        return if (userInfo != null && userInfo.isAnchor) {
            fontSwitch?.foreground_socket_anchor_switch?.value == "1"
        } else {
            fontSwitch?.foreground_socket_user_switch?.value == "1"
        }
    }
}
