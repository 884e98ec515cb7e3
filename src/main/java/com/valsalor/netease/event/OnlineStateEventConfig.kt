package com.valsalor.netease.event

import org.json.JSONObject

/**
 * The config text carried by an online-state event: {"online_state": n}, n being an
 * OnlineState ordinal.
 */
object OnlineStateEventConfig {

    private const val KEY_ONLINE_STATE = "online_state"

    fun buildConfig(onlineState: Int): String =
        JSONObject().put(KEY_ONLINE_STATE, onlineState).toString()

    /**
     * Missing, unreadable or unknown values give Offline.
     */
    fun parseConfig(config: String?): OnlineState {
        if (config.isNullOrEmpty()) return OnlineState.Offline
        val value = try {
            JSONObject(config).optInt(KEY_ONLINE_STATE, OnlineState.Offline.ordinal)
        } catch (e: Exception) {
            OnlineState.Offline.ordinal
        }
        return OnlineState.values().getOrElse(value) { OnlineState.Offline }
    }
}
