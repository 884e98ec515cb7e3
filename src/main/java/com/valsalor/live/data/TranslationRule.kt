/*
 * Holds a rule's dict, description, title and integer value, all required.
 */
package com.valsalor.live.data

data class TranslationRule(
    val dict: String,
    val rule_desc: String,
    val title: String,
    val value: Int
)
