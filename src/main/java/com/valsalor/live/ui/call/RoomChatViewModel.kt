/*
 * Keeps the message list of one team chat in memory and reports each change to the UI through
 * LiveData. Observers registered in init follow the NIM SDK: a team update sets mChatUid, incoming
 * messages are filtered to that team and appended, and status changes update or add rows. Sends
 * add the message to the list before the network call and mark it sent or failed in the callback.
 * Older history pages are put in front of the list, anchored on its oldest message, and
 * translations are stored in each message's local extension. onCleared removes the same observers.
 */
package com.valsalor.live.ui.call

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.valsalor.live.R
import com.valsalor.live.common.ext.toContent
import com.valsalor.live.common.net.RequestViewModel
import com.valsalor.live.common.utils.DataRepository
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.Gift
import com.valsalor.live.data.TranslateResult
import com.valsalor.live.ui.chat.ListState
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.GiftAttachment
import com.valsalor.netease.attachments.model.CustomMsg
import com.valsalor.netease.attachments.model.MsgGift
import com.valsalor.netease.provider.NimPushProvider
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class RoomChatViewModel : RequestViewModel() {

    /**
     * Read only by anchor, and only while mMessageList is empty; while null, a new empty team
     * message is used as the anchor instead.
     */
    private var mMessageAnchor: IMMessage? = null

    private val _fetchLiveData = MutableLiveData<Boolean>()
    /**
     * True while a history page is loading; the query callback sets it back to false for any
     * result code.
     */
    var fetchLiveData: LiveData<Boolean> = _fetchLiveData

    /**
     * Page size passed to queryMessageListEx for each history request.
     */
    private val messagePageCount = 30
    private val _notifyChangedLiveData = MutableLiveData<ListState>()
    val notifyChangedLiveData: LiveData<ListState> = _notifyChangedLiveData
    /**
     * Team id of the current chat, set only by teamUpdateObserver; isMyMessage filters by it and
     * new messages are addressed to it.
     */
    private var mChatUid = ""


    val chatUidData = MutableLiveData<String>()

    private val _scrollPositionLiveData = MutableLiveData<Int>()
    val scrollPositionLiveData: LiveData<Int> = _scrollPositionLiveData

    private val _giftReceivedLiveData = MutableLiveData<List<IMMessage>>()
    val giftReceivedLiveData: LiveData<List<IMMessage>> = _giftReceivedLiveData

    /**
     * Backing list for the chat in display order; messageListLiveData holds this same instance, so
     * rows change in place and the UI learns of each change through notifyChangedLiveData.
     */
    private val mMessageList = mutableListOf<IMMessage>()

    val messageListLiveData = MutableLiveData<MutableList<IMMessage>>(mMessageList)

    private val _nimUserInfoLiveData = MutableLiveData<NimUserInfo>()
    val nimUserInfoLiveData: LiveData<NimUserInfo> = _nimUserInfoLiveData

    //需要充值
    var needRecharge = MutableLiveData<Boolean>()


    /**
     * Ascending by message time, so each sorted batch runs from oldest to newest.
     */
    private val comp: Comparator<IMMessage> = Comparator { o1, o2 ->
        o1.time.compareTo(o2.time)
    }

    /**
     * The same observer instances are passed for registering and unregistering, which lets
     * onCleared undo exactly what init set up.
     */
    private fun registerNimObserver(register: Boolean) {

        NIMSDK.getTeamServiceObserve().observeTeamUpdate(teamUpdateObserver, register)

        NIMSDK.getMsgServiceObserve().observeReceiveMessage(incomingMsgObserver, register)

        NIMSDK.getMsgServiceObserve().observeMsgStatus(msgStateObserver, register)

    }

    /**
     * Translates into the system language; a success is cast to its list of results, and a failure
     * without an error gets a blank Throwable so the row is still notified.
     */
    fun translate(message: IMMessage) {
        viewModelScope.launch {

            DataRepository.translateText(
                message.content,
                LanguageUtils.getSystemLanguage().language
            ).collect {

                if (it.isSuccess) {
                    val result = (it as UIResult.Success<List<TranslateResult>>).data!!
                    notifyTranslateSuccess(message, result)
                }

                if (it.isFailure) {
                    val error = (it as UIResult.Failure).error ?: Throwable()
                    notifyTranslateFailed(message,error)
                }

            }
        }
    }

    private fun notifyTranslateFailed(message: IMMessage, throwable: Throwable) {
        _notifyChangedLiveData.value = ListState.ItemChanged(mMessageList.indexOf(message), throwable)
    }

    /**
     * Only the first result is used, and an empty result is reported as a failure with the
     * request_failed text. The HTML-encoded text and a translate flag go into the local extension,
     * updateIMMessage stores it, and the row is then notified with the result as payload.
     */
    internal fun notifyTranslateSuccess(message: IMMessage, result: List<TranslateResult>) {
        if (result.isEmpty()) {
            notifyTranslateFailed(message, Throwable(StringUtils.getString(R.string.request_failed)))
            return
        }

        val translatedText = result[0]
        // A missing extension is replaced by a new map; an existing one is cast to a mutable map
        // so its other keys are kept.
        val localExtension = ((message.localExtension
            ?: mutableMapOf<String, Any>()) as MutableMap<String, Any>).apply {
            put("translatedText", EncodeUtils.htmlEncode(translatedText.translatedText))
            put("translate", true)
        }
        message.localExtension = localExtension
        NIMSDK.getMsgService().updateIMMessage(message)
        _notifyChangedLiveData.value = ListState.ItemChanged(mMessageList.indexOf(message), translatedText)
    }

    /**
     * Builds a team text message to mChatUid and sends it as new, so it appears in the list before
     * the server answers.
     */
    fun sendMessage(text: String) {
        Log.e("nino", "mChatUid:===>$mChatUid")
        val message = MessageBuilder.createTextMessage(
            mChatUid,
            SessionTypeEnum.Team,
            text
        )
        sendMessage(message, false)

    }

    /**
     * 送礼物
     * */
    fun sendGiftToUser(to_user_id: Int, gift: Gift, gift_num: Int, call_id: Int? = null, gift_prop_id: Int? = null) {
        // Only a successful API call sends the gift message to the team; code 1 posts
        // needRecharge, and any other failure does nothing here.
        apiDSL<EmptyResponse> {
            onRequest {
                // A negative prop id is sent as null.
                mService.sendGiftToUser(to_user_id, gift.giftId, gift_num, call_id, gift_prop_id?.takeIf { it >= 0 })
            }
            onResponse {
                if (it.isSuccess()) {
                    sendGiftMessage(gift, gift_num)
                } else if (it.code == 1) {
                    needRecharge.postValue(true)
                }
            }
        }
    }

    private fun sendGiftMessage(gift: Gift, count: Int) {

        val content = MsgGift(
            CustomMsgType.SEND_GIFT.name,
            MsgGift.MyGift(
                gift.giftId,
                count,
                gift.gift_price,
                gift.giftIcoUrl
            )
        )

        val message = MessageBuilder.createCustomMessage(
            mChatUid,
            SessionTypeEnum.Team,
            GiftAttachment(content)
        )

        // handleGift runs before sendMessage, so the gift observers see the gift before the send
        // starts.
        handleGift(listOf(message))
        sendMessage(message)
    }

    /**
     * 发送消息
     */
    fun sendMessage(message: IMMessage, resend: Boolean = false) {

        // A resend reuses a message that is already in the list, so only new messages are appended
        // and given push settings; otherwise the row would appear twice.
        if (!resend) {
            onMsgInComing(listOf(message))
            appendPushConfig(message)
        }

        NIMSDK.getMsgService().sendMessage(message, resend)
            .setCallback(object : RequestCallbackWrapper<Void>() {
                override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                    // Any code other than 200 marks the message failed; updateMessage then
                    // refreshes its row.
                    message.status = if (code == 200) MsgStatusEnum.success else MsgStatusEnum.fail
                    updateMessage(message)
                }
            })
    }

    fun updateMessage(message: IMMessage) {
        // Matched by uuid with the last match, because the message object from the callback may
        // not be the instance held in the list.
        val index = mMessageList.indexOfLast { it.uuid == message.uuid }
        Log.e("nino", "updateMessage ${message.toContent()}")
        _notifyChangedLiveData.value = ListState.ItemChanged(index, null)
    }


    /**
     * Push payload and content are set only when the provider returns a value, so values already
     * on the message are otherwise kept.
     */
    private fun appendPushConfig(message: IMMessage) {
        val pushPayload = NimPushProvider.getPushPayload(message)
        if (pushPayload != null) {
            message.pushPayload = pushPayload
        }
        val pushContent = NimPushProvider.getPushContent(message)
        if (!pushContent.isNullOrEmpty()) {
            message.pushContent = pushContent
        }
    }




    /**
     * A gift counts only when it belongs to the current team and its attachment JSON parses as a
     * CustomMsg with the SEND_GIFT type.
     */
    private fun isGiftMessage(message: IMMessage): Boolean {
        if (!isMyMessage(message)) return false
        val customMsg = GsonUtils.fromJson(message.attachStr, CustomMsg::class.java) ?: return false
        return customMsg.message_type == CustomMsgType.SEND_GIFT.name
    }

    private fun handleGift(giftList: List<IMMessage>) {
        if (giftList.isEmpty()) return
        _giftReceivedLiveData.value = giftList
    }

    private val msgStateObserver = Observer<IMMessage> {
        onMsgStateChanged(it)
    }

    /**
     * The whole batch goes through onMsgInComing, which does its own filtering; gifts are picked
     * out separately, and handleGift ignores an empty list.
     */
    private val incomingMsgObserver = Observer<List<IMMessage>> {
        onMsgInComing(it)
        val gifts = ArrayList<IMMessage>()
        it.forEach { msg -> if (isGiftMessage(msg)) gifts.add(msg) }
        handleGift(gifts)
    }

    /**
     * The first team with isMyTeam becomes the chat; return@Observer skips the teams after it.
     */
    private val teamUpdateObserver = Observer<List<Team>> {

        it.forEach { team ->
            if (team.isMyTeam) {
                mChatUid = team.id
                chatUidData.value = mChatUid
                return@Observer
            }
        }
    }

    // Registered after the observers above have been initialized
    init {
        registerNimObserver(true)
    }


    private fun isMyMessage(message: IMMessage): Boolean {
        return message.sessionType == SessionTypeEnum.Team
                && message.sessionId != null
                && message.sessionId == mChatUid
    }

    /**
     * 收到消息
     */
    private fun onMsgInComing(messages: List<IMMessage>) {
        // Only messages of the current team are kept, sorted, and appended. Example: 10 rows plus
        // 3 new ones give ItemRangeInserted(10, 13) and a scroll to 12; the second value is the
        // new size, not the count.
        if (messages.isEmpty()) return
        val list = ArrayList<IMMessage>()
        messages.forEach {
            if (isMyMessage(it)) list.add(it)
        }

        sortMessages(list)
        mMessageList.addAll(list)
        _notifyChangedLiveData.value = ListState.ItemRangeInserted(mMessageList.size - list.size, mMessageList.size)
        _scrollPositionLiveData.value = mMessageList.size - 1
    }

    /**
     * 消息状态变化
     */
    private fun onMsgStateChanged(message: IMMessage) {

        // Status events are matched to rows by uuid.
        val index = mMessageList.indexOfFirst { it.uuid == message.uuid }

        LogUtils.d("ItemChanged", "onMsgStateChanged=$index  ${message.content}")

        // A known row only takes the new status; an outgoing message of this team that is not yet
        // listed is added at the end and scrolled to.
        if (index >= 0) {
            mMessageList[index].status = message.status
            _notifyChangedLiveData.value = ListState.ItemChanged(index)
        } else if (message.direct == MsgDirectionEnum.Out && message.sessionId == mChatUid) {
            mMessageList.add(message)
            _notifyChangedLiveData.value = ListState.ItemInserted(mMessageList.size - 1)
            _scrollPositionLiveData.value = mMessageList.size - 1
        }
    }


    /**
     * QUERY_NEW anchors on the newest row and QUERY_OLD on the oldest; with no rows, the fallback
     * anchor is used.
     */
    private fun anchor(direction: QueryDirectionEnum): IMMessage {
        return if (mMessageList.isEmpty()) {
            mMessageAnchor ?: MessageBuilder.createEmptyMessage(mChatUid, SessionTypeEnum.Team, 0)
        } else {
            mMessageList[if (direction == QueryDirectionEnum.QUERY_NEW) mMessageList.size - 1 else 0]
        }
    }


    /**
     * 主动加载
     */
    fun upFetchMessage(fetchState: Boolean = true) {
        //拉取中
        _fetchLiveData.value = fetchState

        // Asks for up to messagePageCount messages older than the current oldest row.
        NIMSDK.getMsgService()
            .queryMessageListEx(
                anchor(QueryDirectionEnum.QUERY_OLD),
                QueryDirectionEnum.QUERY_OLD,
                messagePageCount,
                true
            )
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    if (code == 200) {
                        loadHistoryMessage(result ?: emptyList())
                    }

                    _fetchLiveData.value = false
                }
            })
    }

    /**
     * The sorted page is put in front of the list. Example: 30 messages put in front of 5 rows
     * give ItemRangeInserted(0, 30).
     */
    private fun loadHistoryMessage(param: List<IMMessage>) {
        if (param.isEmpty()) return

        val messages = param.toMutableList()
        sortMessages(messages)
        mMessageList.addAll(0, messages)
        _notifyChangedLiveData.value = ListState.ItemRangeInserted(0, messages.size)

        // The sizes are equal only when the list was empty before this page, so the first load
        // scrolls to the newest message and later pages keep the position.
        if (messages.size == mMessageList.size) {
            _scrollPositionLiveData.value = mMessageList.size - 1
        }
    }

    /**
     * Null and empty lists are left unchanged; sortWith is stable, so messages with equal times
     * keep their order.
     */
    private fun sortMessages(list: MutableList<IMMessage>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        list.sortWith(comp)
    }

    override fun onCleared() {
        super.onCleared()
        registerNimObserver(false)
    }

}
