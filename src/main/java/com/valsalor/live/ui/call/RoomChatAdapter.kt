/*
 * Chat list adapter for a room that shows instant-messaging messages through item providers chosen
 * per row. getItemType maps each message to a provider type. setPeopleCountry decides whether rows
 * should offer translation and redraws them when they should. translate publishes a message on a
 * LiveData for an observer to handle.
 */
package com.valsalor.live.ui.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.CustomMsg

/**
 * RoomChatAdapter 房间聊天
 */
class RoomChatAdapter : BaseProviderMultiAdapter<IMMessage>(), UpFetchModule {
    private val _translateLiveData = MutableLiveData<IMMessage>()
    val translateLiveData: LiveData<IMMessage> = _translateLiveData

    init {
        addItemProvider(RoomTextProvider())
        addItemProvider(RoomGiftProvider())
    }

    /**
     * Every row gets 2000 except custom messages whose attachment JSON has message_type equal to
     * SEND_GIFT's name, which get 20004, the type RoomGiftProvider declares; a text message maps
     * to 1 here but still returns 2000, and only custom messages have their JSON parsed.
     */
    override fun getItemType(data: List<IMMessage>, position: Int): Int {
        val item: IMMessage = data[position]
        val result: Int
        result = when (item.msgType) {
            MsgTypeEnum.text -> 1
            MsgTypeEnum.custom -> 2
            else -> 0
        }
        var giftType = 2000
        if (result == 2) {
            if (GsonUtils.fromJson(item.attachStr, CustomMsg::class.java).message_type == CustomMsgType.SEND_GIFT.name) {
                giftType = 20004
            }
        }


        return giftType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            // Turning off change animations stops a row from cross-fading when only that item is
            // refreshed.
            itemAnimator.supportsChangeAnimations = false
        }
    }

    var shouldTranslate = false

    /**
     * 设置人员国家
     * @param country String
     */
    fun setPeopleCountry(country: String) {
        // Case-insensitive comparison with the app locale's country: "us" against US gives false,
        // "br" against US gives true, and only true triggers a full redraw.
        shouldTranslate = !country.equals(LanguageUtils.getAppContextLanguage().country, true)
        if (shouldTranslate) {
            notifyDataSetChanged()
        }
    }

    /**
     * 翻译消息
     */
    fun translate(data: IMMessage) {
        // Must be called on the main thread, since assigning LiveData.value requires it.
        _translateLiveData.value = data
    }
}
