/*
 * A serializable pair of integers, user_vis and anchor_vis, nested in HomeListConfig.
 */
package com.valsalor.live.data

import java.io.Serializable

data class HomeVisibleRange(val user_vis: Int, val anchor_vis: Int) : Serializable
