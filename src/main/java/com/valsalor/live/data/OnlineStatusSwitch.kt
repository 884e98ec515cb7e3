/*
 * Serializable triple of dict, title and value strings, usable with Java object serialization.
 */
package com.valsalor.live.data

import java.io.Serializable

data class OnlineStatusSwitch(
    val dict:String,
    val title:String,
    val value:String
): Serializable
