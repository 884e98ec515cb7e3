/*
 * Serializable, with msgStr its only mutable, nullable field. parseTicketChanged decodes a list of
 * these from info.
 */
package com.valsalor.live.common.socket.entity

import java.io.Serializable

data class SocketProp(
    val icon: String,
    val id: Int,
    val prop_expire: Int,
    val relation_id: Int,
    val relation_type: Int,
    val reward_desc: String,
    val reward_num: Int,
    val source_bag_id: Int,
    val time: String,
    var msgStr: String? = ""
) : Serializable
