/*
 * Mutable, Serializable record whose three fields default to empty strings, allowing a no-argument
 * constructor.
 */
package com.valsalor.live.data

import java.io.Serializable

data class NextUser(var user_id: String = "",
                    var head_img_url: String = "",
                    var nick_name: String = "") : Serializable
