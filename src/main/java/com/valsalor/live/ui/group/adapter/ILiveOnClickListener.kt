/*
 * Callbacks a live screen raises to switch to another anchor or toggle a follow.
 */
package com.valsalor.live.ui.group.adapter

interface ILiveOnClickListener {

    // 跳转到看别的主播
    fun onWatchOtherAnchorListener()

    fun onFollowClicked(userId: String, follow: Boolean)
}
