package com.valsalor.live

import java.io.Serializable

/**
 * One video call as handed between screens (nav argument "myCallData"). channelId and
 * requestId are the NIM signalling channel and request of an incoming call (null for a call this
 * user places); receiveTime is the server time (seconds) the invite arrived.
 */
data class MyCallData(
    var call_id: Int? = null,
    var signalling_channel_id: String? = null,
    var user_id: Int? = null,
    var livehub_my_id: Int? = null,
    var livehub_my_token: String? = null,
    var channelId: String? = null,
    var requestId: String? = null,
    var receiveTime: Int? = null,
    var isVIP: Boolean = false,
    var isGoodEnough: Boolean = true,
) : Serializable {

    /**
     * The match screens name the same values after the CallBack they come from.
     */
    constructor(callId: Int?, channelId: String?, anchorId: Int?, lhToken: String?, lhMyId: Int?) : this(
        call_id = callId,
        signalling_channel_id = channelId,
        user_id = anchorId,
        livehub_my_id = lhMyId,
        livehub_my_token = lhToken
    )

    // Some callers use the call form; it answers the same as the property.
    @JvmName("checkGoodEnough")
    fun isGoodEnough(): Boolean = isGoodEnough
}
