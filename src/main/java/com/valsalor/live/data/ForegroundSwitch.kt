/*
 * Bundles three switch objects. Java serialization of an instance succeeds only if every nested
 * object is Serializable too.
 */
package com.valsalor.live.data

import java.io.Serializable

data class ForegroundSwitch(
        val foreground_socket_anchor_switch: ForegroundSocketAnchorSwitch,
        val foreground_socket_user_switch: ForegroundSocketUserSwitch,
        val online_status_switch: OnlineStatusSwitch
) : Serializable
