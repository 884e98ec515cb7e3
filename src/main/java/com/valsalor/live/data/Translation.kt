/*
 * Pairs a TranslationRule with a DescriptionInt switch; both fields are required.
 */
package com.valsalor.live.data

data class Translation(
    val translation_rule: TranslationRule,
    val translation_switch: DescriptionInt
)
