/*
 * Holds two lists of FeedbackType entries, parsed by a Moshi-generated adapter.
 */
package com.valsalor.live.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackDict(
        val contact_type: List<FeedbackType>,
        val feedback_type: List<FeedbackType>
)
