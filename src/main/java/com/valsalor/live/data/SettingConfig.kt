/*
 * Groups the auto_trans, feedback and protocol settings into one immutable value.
 */
package com.valsalor.live.data

data class SettingConfig(
    val auto_trans: AutoTrans,
    val feedback: Feedback,
    val protocol: Protocol
)
