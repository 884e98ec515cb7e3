/*
 * Groups alert, IM, login, upload, level, gift, home-list and online-status settings into one
 * serializable configuration object.
 */
package com.valsalor.live.data

import java.io.Serializable

/**
 * Serializing succeeds only if all nested types are Serializable; area lists default to empty yet
 * accept null.
 */
data class AppAllConfigData(
    val alert_config: AlertConfig,
    val im_config: ImConfig,
    val login_config: LoginConfig?,
    val upload_config: UploadConfig,
    val anchor_level_config: MutableList<Level>,
    val gift_config: MutableList<Gift>,
    val user_level_config: MutableList<Level>,
    val env: String,
    val yx_accid_pre: String,
    val home_list_config: HomeListConfig,
    var home_list_default_area: MutableList<Area>? = mutableListOf(),
    var home_list_more_area: MutableList<Area>? = mutableListOf(),
    var gift_send_num:MutableList<Int>?,
    var  online_status_config:ForegroundSwitch?,
    var  ip_check_address:String?,
) : Serializable
