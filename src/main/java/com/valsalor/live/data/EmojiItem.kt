/*
 * Pairs an Int position with a URL string, and equality compares both values.
 */
package com.valsalor.live.data

data class EmojiItem(
    val position: Int, val emojiUrl: String
)
