/*
 * Binds a broker to an anchor, with the anchor's profile and wallet.
 */
package com.valsalor.live.data

data class BrokerBindAnchor(
    val anchor: AnchorInfo,
    val anchor_wallet: AnchorWallet,
    val broker_user_id: Int,
    val id: Int,
    val time: Int,
    val user_id: Int
)
