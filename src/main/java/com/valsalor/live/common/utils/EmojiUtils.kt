/*
 * Maps numeric emoji ids to asset paths under emoji, filled once when the object first loads.
 */
package com.valsalor.live.common.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

object EmojiUtils {

    private val emojiSet = mutableMapOf<Int, String>()

    init {
        load()
    }

    fun load() {
        if (emojiSet.isNotEmpty()) {
            return
        }
        try {
            val emojiFiles = Utils.getApp().assets.list("emoji")
            // The last four characters are cut and the rest is parsed as an int, so 12.png maps 12
            // to emoji/12.png. A non-numeric name stops the loop.
            emojiFiles?.forEach { fileName ->
                val emojiCode = fileName.dropLast(4).toInt()
                val assetsPath = "emoji/$fileName"
                emojiSet[emojiCode] = assetsPath
            }
        } catch (e: Exception) {
            LogUtils.d("表情加载失败")
        }

    }

    fun getEmojiPath(id: Int): String? {
        return emojiSet[id]
    }

    fun getEmojiList(): List<Int> {
        return emojiSet.keys.toList()
    }

    fun isExist(id: Int) = emojiSet.keys.contains(id)
}
