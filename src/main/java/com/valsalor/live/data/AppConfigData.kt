/*
 * Holds anchor-level, user-level and gift lists together.
 */
package com.valsalor.live.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates this class's JSON adapter at build time.
 */
@JsonClass(generateAdapter = true)
data class AppConfigData (
            val anchor_level_config : List<Level>,
            val gift_config : List<Gift>,
            val user_level_config : List<Level>
) : Serializable{}
