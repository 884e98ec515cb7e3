/*
 * Pairs an integer code with a nullable `LiveLuckyNum` payload, which can be replaced after
 * creation.
 */
package com.valsalor.live.data

data class LiveCode1004(
    val code: Int,
    var data: LiveLuckyNum?
)
