/*
 * Wraps one Description; Java serialization also requires Description itself to be Serializable.
 */
package com.valsalor.live.data

import java.io.Serializable

data class RegisterAlert(
    val register_reward_alert: Description,
) : Serializable
