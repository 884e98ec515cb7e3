/*
 * Serializable pairing of a read-only url with a mutable order_num string.
 */
package com.valsalor.live.data

import java.io.Serializable

data class PaiPaiPayUrlData(
    val url:String,
    var order_num:String
): Serializable
