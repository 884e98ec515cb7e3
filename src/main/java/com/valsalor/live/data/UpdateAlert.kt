/*
 * Wraps one Description; serializing this fails unless Description is Serializable.
 */
package com.valsalor.live.data

import java.io.Serializable

data class UpdateAlert(
    val update_remind_alert: Description
) : Serializable
