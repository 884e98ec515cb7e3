/*
 * A multi-type RecyclerView adapter that shows live-room IM messages through two registered item
 * providers. getItemType picks the view type from each message's type, parsing custom attachments
 * as JSON, and the providers render each row by that type. The text provider is kept so the
 * anchor's id can be passed to it after construction.
 */
package com.valsalor.live.ui.group.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.ui.call.RoomGiftProvider
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.CustomMsg

class LiveChatAdapter(clickableSpan: View.OnClickListener, context: Context) : BaseProviderMultiAdapter<IMMessage>(),
    UpFetchModule {

    var mLiveTextProvider: LiveTextProvider? = null

    /**
     * Kept in a field so setAnchorUserId can reach the same provider instance later.
     */
    init {
        mLiveTextProvider = LiveTextProvider(clickableSpan, context)
        addItemProvider(mLiveTextProvider!!)
        addItemProvider(RoomGiftProvider())
    }

    fun setAnchorUserId(anchorUserId: String) {
        mLiveTextProvider?.anchorUserId = anchorUserId
    }

    /**
     * A custom message is parsed from attachStr on every call; if its message_type equals
     * SEND_GIFT's name it gets 20004, and any other custom, text or other message type falls back
     * to 2000.
     */
    override fun getItemType(data: List<IMMessage>, position: Int): Int {
        return when (data[position].msgType) {
            MsgTypeEnum.text -> 2000
            MsgTypeEnum.custom -> {
                val customMsg = GsonUtils.fromJson<CustomMsg>(data[position].attachStr, CustomMsg::class.java)
                when (customMsg.message_type) {
                    CustomMsgType.SEND_GIFT.name -> 20004
                    else -> 2000
                }
            }
            else -> 2000
        }
    }

    /**
     * Turning off change animations stops DefaultItemAnimator from cross-fading a row each time it
     * is updated in place.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }
}
