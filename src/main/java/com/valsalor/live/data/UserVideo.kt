/*
 * Models one user video with its status fields kept as raw Ints, and with mutable like, URL and
 * playback fields.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UserVideo (val audit_status: Int = 0,val id: Int = 0,var like_status: Int = 0,val secret_status: Int = 0,val sort: Int = 0,var video_img_url: String = "",
                      var video_like_count: Int = 0,var video_url: String = "", var canPlay:Boolean = false, var video_bought_count: Int = 0): Serializable
