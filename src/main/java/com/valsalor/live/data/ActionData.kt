/*
 * Serializable action entry with title, picture and order, where url may be null and to_type can
 * be reassigned later.
 */
package com.valsalor.live.data

import java.io.Serializable

data class ActionData(val id: Int,
                      val title: String,
                      val app_id: String,
                      val picture: String,
                      val order: String,
                      val click_to_type: String,
                      var url: String? = null,
                      var to_type: String) : Serializable
