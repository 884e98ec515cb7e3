package com.valsalor.live.data

/**
 * Groups four DescriptionInt values in one immutable record.
 */
data class Feedback(
    val feedback_contact_must: DescriptionInt,
    val feedback_content: DescriptionInt,
    val feedback_screen_must: DescriptionInt,
    val feedback_switch: DescriptionInt
)
