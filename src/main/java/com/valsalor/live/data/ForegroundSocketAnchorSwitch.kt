/*
 * A Serializable holder of three strings, dict, title and value, nested inside ForegroundSwitch.
 */
package com.valsalor.live.data

import java.io.Serializable

data class ForegroundSocketAnchorSwitch(
        val dict: String,
        val title: String,
        val value: String
) : Serializable
