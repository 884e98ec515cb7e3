package com.valsalor.live.data

/**
 * Wraps a single FeedbackDict under the property dict.
 */
data class FeedbackData(val dict: FeedbackDict)
