/*
 * Groups the visible-range settings for the user list and the anchor list.
 */
package com.valsalor.live.data

import java.io.Serializable

data class HomeListConfig(
    val user_list_visible_range: HomeVisibleRange,
    val anchor_list_visible_range: HomeVisibleRange
) : Serializable
