/*
 * Wraps a list of EmojiItem values, so equality compares the list contents element by element.
 */
package com.valsalor.live.data

data class EmojiPage(
    val emojiList: List<EmojiItem>
)
