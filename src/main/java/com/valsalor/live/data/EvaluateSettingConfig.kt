package com.valsalor.live.data

import java.io.Serializable

/**
 * Serializable record of two values, so Java serialization also needs Description and
 * DescriptionValueInt to be serializable.
 */
data class EvaluateSettingConfig(
    val evaluate_switch: Description,
    val evaluate_tag_max: DescriptionValueInt
) : Serializable
