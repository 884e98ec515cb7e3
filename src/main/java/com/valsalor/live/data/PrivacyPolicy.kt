/*
 * Bundles two DescriptionStr values into one immutable record; equality compares both fields.
 */
package com.valsalor.live.data

data class PrivacyPolicy(
    val en_privacy_policy: DescriptionStr,
    val zh_privacy_policy: DescriptionStr
)
