/*
 * Holds translated text and detected source language, both defaulting to empty strings.
 */
package com.valsalor.live.data

data class TranslateResult(
    val translatedText: String = "",
    val detectedSourceLanguage: String = ""
)
