package com.valsalor.live.data

import java.io.Serializable

/**
 * Serializable pair of the register and update alerts, both non-null.
 */
data class AlertConfig(
        val register_alert: RegisterAlert,
        val update_alert: UpdateAlert
) : Serializable
