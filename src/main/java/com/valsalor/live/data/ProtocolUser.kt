/*
 * Holds the user protocol text as two DescriptionStr values, English and Chinese.
 */
package com.valsalor.live.data

data class ProtocolUser(
    val en_protocol_user: DescriptionStr,
    val zh_protocol_user: DescriptionStr,
)
