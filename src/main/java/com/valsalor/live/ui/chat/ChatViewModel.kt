/*
 * Keeps the message list of one P2P chat with the user in mChatUid and reports its changes to the
 * chat screen through LiveData. Messages enter mMessageList from the NIM observers registered in
 * init, from local sends through sendMessage, and from older pages loaded by upFetchMessage. Each
 * of these paths filters the messages to this session, sorts them by time, and then emits a
 * ListState and a scroll position. Send results, status changes and translations update entries in
 * place and emit ItemChanged. mChatUid must be set before sending or fetching, and the observers
 * are unregistered in onCleared.
 */
package com.valsalor.live.ui.chat

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.valsalor.live.R
import com.valsalor.live.common.ext.toContent
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.utils.DataRepository
import com.valsalor.live.data.Gift
import com.valsalor.live.data.TranslateResult
import com.valsalor.live.track.TATrack
import com.valsalor.netease.NimUserInfoProvider
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.GiftAttachment
import com.valsalor.netease.attachments.model.CustomMsg
import com.valsalor.netease.attachments.model.MsgGift
import com.valsalor.netease.provider.NimPushProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File

/**
 * Extends RequestViewModel, whose apiDSL and mService carry the gift API call in sendGiftToUser.
 */
class ChatViewModel : RequestViewModel() {
    /**
     * Every filter and message builder reads this, so it must hold the peer's session id before
     * any send or history query.
     */
    var mChatUid = ""
    /**
     * Page size for each history query in upFetchMessage.
     */
    private val messagePageCount = 30
    /**
     * Anchor for history queries used only while the list is empty; when it is null, anchor builds
     * an empty message with time 0 instead.
     */
    private var mMessageAnchor: IMMessage? = null
    /**
     * Kept oldest first, and every index carried in a ListState refers to a position in this list.
     */
    private val mMessageList = mutableListOf<IMMessage>()
    /**
     * True while a history query is in flight, false once its callback runs.
     */
    private val _fetchLiveData = MutableLiveData<Boolean>()
    var fetchLiveData: LiveData<Boolean> = _fetchLiveData
    /**
     * Set with postValue, so it can be updated from a non-main thread.
     */
    var needRecharge = MutableLiveData<Boolean>()

    private val _notifyChangedLiveData = MutableLiveData<ListState>()
    val notifyChangedLiveData: LiveData<ListState> = _notifyChangedLiveData

    private val _giftReceivedLiveData = MutableLiveData<List<IMMessage>>()
    val giftReceivedLiveData: LiveData<List<IMMessage>> = _giftReceivedLiveData

    private val _scrollPositionLiveData = MutableLiveData<Int>()
    val scrollPositionLiveData: LiveData<Int> = _scrollPositionLiveData

    private val _nimUserInfoLiveData = MutableLiveData<NimUserInfo>()
    val nimUserInfoLiveData: LiveData<NimUserInfo> = _nimUserInfoLiveData

    /**
     * Holds the same list instance as mMessageList, so later mutations never post a new value
     * here; the screen learns of them only through notifyChangedLiveData.
     */
    val messageListLiveData = MutableLiveData<MutableList<IMMessage>>(mMessageList)

    private val _vipRechargeData = MutableLiveData<Boolean>()
    var vipRechargeData: LiveData<Boolean> = _vipRechargeData

    /**
     * Registers or unregisters both observers with the same flag: true from init and false from
     * onCleared.
     */
    private fun registerNimObserver(register: Boolean) {
        NIMSDK.getMsgServiceObserve().apply {
            observeReceiveMessage(incomingMsgObserver, register)
            observeMsgStatus(msgStateObserver, register)
        }
    }

    /**
     * 接受消息
     */
    private val incomingMsgObserver = Observer<List<IMMessage>> { messages: List<IMMessage> ->
        Log.e("nino", "收到消息 messages=>${messages[messages.size - 1].toContent()}")
        // The whole batch is appended before gifts are picked out, and the gift filter runs on the
        // raw batch separately from dealMyMessage.
        onMsgInComing(messages)
        handleGift(messages.filter { isGiftMessage(it) })
    }

    /**
     * 更新消息状态
     */
    private val msgStateObserver = Observer { message: IMMessage ->
        onMsgStateChanged(message)
    }

    /**
     * This block sits after the observer properties because Kotlin runs initializers in
     * declaration order; placed above them, the observers would still be null here.
     */
    init {
        registerNimObserver(true)
    }

    private fun onMsgStateChanged(message: IMMessage) {
        //消息状态变化
        val index = mMessageList.indexOfFirst { it.uuid == message.uuid }
        LogUtils.d("ItemChanged", "onMsgStateChanged=$index  ${message.content}")
        if (index >= 0) {
            // Only the status is copied, so the stored instance keeps its other fields such as
            // localExtension.
            mMessageList[index].status = message.status
            _notifyChangedLiveData.value = ListState.ItemChanged(index)
        } else {
            // An outgoing message of this chat that is not yet in the list is appended at the end
            // without sorting, and the view scrolls to it.
            if (isMyMessage(message) && message.direct == MsgDirectionEnum.Out) {
                mMessageList.add(message)
                _notifyChangedLiveData.value = ListState.ItemInserted(mMessageList.size - 1)
                _scrollPositionLiveData.value = mMessageList.size - 1
            }
        }
    }

    private fun handleGift(giftList: List<IMMessage>) {
        // Returning early avoids waking observers with an empty list.
        if (giftList.isEmpty()) {
            return
        }
        _giftReceivedLiveData.value = giftList
    }

    private fun isGiftMessage(it: IMMessage): Boolean {
        // The session check runs first and short-circuits, so attachStr is parsed only for custom
        // messages of this chat, whether incoming or outgoing.
        return isMyMessage(it) && it.msgType == MsgTypeEnum.custom &&
                GsonUtils.fromJson(it.attachStr, CustomMsg::class.java)
                    .message_type == CustomMsgType.SEND_GIFT.name
    }

    private fun dealMyMessage(param: List<IMMessage>): List<IMMessage> {
        // filter returns a new ArrayList, so the cast in sortMessages succeeds and sorts it in
        // place. For example, a batch holding a(time 5), b(another session) and c(time 3) becomes
        // [c, a].
        return param.filter { isMyMessage(it) }.apply {
            sortMessages(this)
            forEach {
                //将已发送成功的语音消息设置为未读状态
                if (it.msgType == MsgTypeEnum.audio && it.status == MsgStatusEnum.success) {
                    // Successfully sent audio is marked unread before display.
                    it.status = MsgStatusEnum.unread
                }
            }
        }
    }

    private fun isMyMessage(message: IMMessage) =
        message.sessionType == SessionTypeEnum.P2P &&
                message.sessionId != null &&
                message.sessionId == mChatUid

    /**
     * Sorts ascending by message time.
     */
    private val comp = Comparator<IMMessage> { obj1, obj2 -> obj1.time.compareTo(obj2.time) }
    private fun sortMessages(list: List<IMMessage>) {
        if (list.isEmpty()) {
            return
        }
        (list as? MutableList<IMMessage>)?.sortWith(comp)
    }

    fun sendMessage(text: String) {
        MessageBuilder.createTextMessage(mChatUid, SessionTypeEnum.P2P, text).apply {
            sendMessage(this)
        }
    }

    fun sendMessage(localMedia: LocalMedia) {
        // Prefers the compressed file when the picker produced one.
        val path = if (localMedia.isCompressed) localMedia.compressPath else localMedia.realPath
        // Video is checked before image, and any other MIME type only shows a toast and sends
        // nothing.
        if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
            MessageBuilder.createVideoMessage(
                mChatUid,
                SessionTypeEnum.P2P,
                File(path),
                localMedia.duration,
                localMedia.width,
                localMedia.height,
                ""
            ).apply {
                sendMessage(this)
            }
        } else if (PictureMimeType.isHasImage(localMedia.mimeType)) {
            MessageBuilder.createImageMessage(
                mChatUid,
                SessionTypeEnum.P2P,
                File(path)
            ).apply {
                sendMessage(this)
            }
        } else {
            ToastUtils.showShort(R.string.unsupported_mineType)
        }
    }

    fun sendMessage(audioFile: File, audioLength: Long) {
        // audioLength is passed to the builder as the clip duration.
        MessageBuilder.createAudioMessage(mChatUid, SessionTypeEnum.P2P, audioFile, audioLength)
            .apply {
                sendMessage(this)
            }
    }

    //发送礼物消息
    internal fun sendGiftMessage(gift: Gift, number: Int) {
        // The attachment carries the gift id, count, price and icon URL under the SEND_GIFT type.
        val attachment = GiftAttachment(
            MsgGift(
                CustomMsgType.SEND_GIFT.name,
                MsgGift.MyGift(gift.giftId, number, gift.gift_price, gift.giftIcoUrl)
            )
        )
        MessageBuilder.createCustomMessage(mChatUid, SessionTypeEnum.P2P, attachment).apply {
            // The gift is reported locally before sending, so the sender sees its effect without
            // waiting for the send result.
            handleGift(listOf(this))
            sendMessage(this)
        }
    }

    //发送礼物消息，onResponse处理状态
    fun sendGiftToUser(
        to_user_id: Int,
        gift: Gift,
        gift_num: Int,
        call_id: Int? = null,
        gift_prop_id: Int? = null
    ) {
        // The chat message is built only after the server accepts the gift request.
        apiDSL {
            onRequest {
                mService.sendGiftToUser(
                    to_user_id,
                    gift.giftId,
                    gift_num,
                    call_id,
                    if (gift_prop_id != null && gift_prop_id >= 0) gift_prop_id else null
                )
            }
            onResponse {
                if (it.isSuccess) {
                    sendGiftMessage(gift, gift_num)
                } else if (it.code == 1) {
                    needRecharge.postValue(true)
                } else if (it.code == 50000) { //无vip 充值vip
                    _vipRechargeData.value = true
                }
            }
        }
    }

    fun sendMessage(message: IMMessage, resend: Boolean = false) {
        // A first send is appended to the list at once and gets push fields, while a resend skips
        // both because the message is already listed.
        if (!resend) {
            onMsgInComing(listOf(message))
            appendPushConfig(message)
        }
        NIMSDK.getMsgService().sendMessage(message, resend)
            .setCallback(object : RequestCallbackWrapper<Void?>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    // Code 200 counts as success and every other code as failure; the status is
                    // set on this object and updateMessage then signals the change.
                    message.status = if (code == 200) {
                        MsgStatusEnum.success
                    } else {
                        MsgStatusEnum.fail
                    }
                    updateMessage(message)
                    TATrack.msgSend(
                        when (message.msgType) {
                            MsgTypeEnum.text -> TATrack.MsgType.MSG_TEXT
                            MsgTypeEnum.image -> TATrack.MsgType.MSG_PICTURE
                            MsgTypeEnum.video -> TATrack.MsgType.MSG_VIDEO
                            MsgTypeEnum.audio -> TATrack.MsgType.MSG_AUDIO
                            // Custom messages are parsed to tell gifts from calls, and unknown
                            // custom types are tracked as text.
                            MsgTypeEnum.custom -> {
                                val customMsg =
                                    GsonUtils.fromJson(message.attachStr, CustomMsg::class.java)
                                when (customMsg.message_type) {
                                    CustomMsgType.SEND_GIFT.name -> TATrack.MsgType.MSG_GIFT
                                    CustomMsgType.VIDEO_CALL.name -> TATrack.MsgType.MSG_CALL
                                    else -> TATrack.MsgType.MSG_TEXT
                                }
                            }
                            else -> TATrack.MsgType.MSG_TEXT
                        },
                        TATrack.MsgSendMethod.INITIATIVE,
                        message.content,
                        AccountHelper.getUserInfo()?.let { if (!it.isAnchor) ChatFragment.otherUser else it },
                        code == 200,
                    )
                }
            })
    }

    /**
     * Push payload and content both come from NimPushProvider, and a null payload or empty content
     * leaves the message's own values unchanged.
     */
    private fun appendPushConfig(message: IMMessage) {
        val config = NimPushProvider.getPushPayload(message)
        config?.let {
            message.pushPayload = it
        }

        //推送内容生成后，赋值给消息
        val pushContent = NimPushProvider.getPushContent(message)
        if (!pushContent.isNullOrEmpty()) {
            message.pushContent = pushContent
        }
    }

    //更新消息
    fun updateMessage(message: IMMessage) {
        // Matches the last entry by uuid and only notifies. The new status is visible because
        // sendMessage stored this same object in the list.
        val index = mMessageList.indexOfLast { it.uuid == message.uuid }
        LogUtils.dTag("ItemChanged", "updateMessage $index")
        _notifyChangedLiveData.value = ListState.ItemChanged(index, null)
    }

    fun translate(message: IMMessage) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Text is translated into the system language.
        viewModelScope.launch {
            DataRepository.translateText(
                message.content,
                LanguageUtils.getSystemLanguage().language
            ).collect {  result ->
                if (result.isSuccess) {
                    result as UIResult.Success
                    notifyTranslateSuccess(message, result.data!!)
                }
                if (result.isFailure) {
                    result as UIResult.Failure
                    notifyTranslateFailed(message, result.error ?: Throwable())
                }
            }
        }
    }

    internal fun notifyTranslateFailed(message: IMMessage, throwable: Throwable) {
        // The position is found with indexOf on the message object, and the error travels as the
        // ItemChanged payload.
        _notifyChangedLiveData.value =
            ListState.ItemChanged(mMessageList.indexOf(message), throwable)
    }

    internal fun notifyTranslateSuccess(message: IMMessage, result: List<TranslateResult>) {
        // An empty result list is reported as a failure using the request_failed string.
        if (result.isEmpty()) {
            notifyTranslateFailed(
                message,
                Throwable(StringUtils.getString(R.string.request_failed))
            )
        } else {
            val translateResult = result[0]
            // Existing localExtension keys are kept. The translated text is HTML-encoded before
            // storing, and updateIMMessage then persists the extension.
            message.localExtension = (message.localExtension ?: linkedMapOf<String, Any>()).apply {
                put("translatedText", EncodeUtils.htmlEncode(translateResult.translatedText))
                put("translate", true)
            }
            NIMSDK.getMsgService().updateIMMessage(message)
            _notifyChangedLiveData.value =
                ListState.ItemChanged(mMessageList.indexOf(message), translateResult)
        }
    }

    private fun onMsgInComing(messages: List<IMMessage>) {
        // Only an empty batch returns here; if every message is filtered out, an empty range is
        // still emitted.
        if (messages.isEmpty()) {
            return
        }
        val dealList = dealMyMessage(messages)
        mMessageList.addAll(dealList)
        // The start is the old list size. For example, a list of 10 plus 3 accepted messages emits
        // a range from 10 to 13 and then scrolls to 12.
        _notifyChangedLiveData.value = ListState.ItemRangeInserted(
            mMessageList.size - dealList.size,
            mMessageList.size
        )
        _scrollPositionLiveData.value = mMessageList.size - 1
    }

    /**
     * fetchState lets the caller choose what fetchLiveData shows while the query runs.
     */
    fun upFetchMessage(fetchState: Boolean = true) {
        _fetchLiveData.value = fetchState
        NIMSDK.getMsgService().queryMessageListEx(
            anchor(QueryDirectionEnum.QUERY_OLD),
            QueryDirectionEnum.QUERY_OLD,
            messagePageCount, true
        ).setCallback(object : RequestCallbackWrapper<List<IMMessage>?>() {
            override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                if (code == 200) {
                    loadHistoryMessage(result ?: emptyList())
                }
                // Reset whether or not the query succeeded.
                _fetchLiveData.value = false
            }

        })
    }

    private fun anchor(direction: QueryDirectionEnum): IMMessage {
        return if (mMessageList.isEmpty()) mMessageAnchor ?: MessageBuilder.createEmptyMessage(
            mChatUid,
            SessionTypeEnum.P2P, 0
        ) else {
            // QUERY_NEW anchors on the newest entry and any other direction on the oldest, so
            // older pages load before index 0.
            mMessageList[if (direction == QueryDirectionEnum.QUERY_NEW) mMessageList.size - 1 else 0]
        }
    }

    //后台查询历史消息回调
    private fun loadHistoryMessage(param: List<IMMessage>) {
        if (param.isEmpty()) {
            return
        }
        val dealList = dealMyMessage(param)
        // Older messages are prepended, so all existing positions shift by dealList.size.
        mMessageList.addAll(0, dealList)
        _notifyChangedLiveData.value = ListState.ItemRangeInserted(0, dealList.size)
        // This is true only when the list was empty before, meaning the first page. For example,
        // 30 loaded into an empty list scrolls to 29.
        if (dealList.size == mMessageList.size) { // 新增消息为第一页数据 滚动到底部
            _scrollPositionLiveData.value = mMessageList.size - 1
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the observers that init registered.
        registerNimObserver(false)
    }

    fun updateBlock() {
    }

    private fun removeFromBlackList() {
    }

    private fun addToBlackList() {
    }

    /**
     * 刷新当前联系人状态
     */
    fun getUserInfo() {
        // Nothing is posted when the provider has no info, and postValue allows calls from any
        // thread.
        val userInfo = NimUserInfoProvider.getUserInfo(mChatUid)
        if (userInfo != null) {
            _nimUserInfoLiveData.postValue(userInfo)
        }
    }
}
