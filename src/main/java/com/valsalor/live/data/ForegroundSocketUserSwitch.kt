/*
 * It has the same three-string Serializable shape as ForegroundSocketAnchorSwitch, also nested in
 * ForegroundSwitch.
 */
package com.valsalor.live.data

import java.io.Serializable

data class ForegroundSocketUserSwitch(
        val dict: String,
        val title: String,
        val value: String
) : Serializable
