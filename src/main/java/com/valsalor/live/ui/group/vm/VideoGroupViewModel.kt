package com.valsalor.live.ui.group.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.model.Team
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.gift.LiveGiftModel
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.Page
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.EmptyResponse
import com.valsalor.live.data.Gift
import com.valsalor.live.data.LiveRankData
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.data.ReportItem
import com.valsalor.live.data.VisitorList
import com.valsalor.live.pay.BasePayViewModel
import com.valsalor.live.ui.chat.ListState
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.GiftAttachment
import com.valsalor.netease.attachments.MessageAttachment
import com.valsalor.netease.attachments.MsgText
import com.valsalor.netease.attachments.SystemAttachment
import com.valsalor.netease.attachments.model.CustomMsg
import com.valsalor.netease.attachments.model.MsgGift
import com.valsalor.netease.attachments.model.MsgSystem
import com.valsalor.netease.provider.NimPushProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VideoGroupViewModel : BasePayViewModel() {
    /**
     * This is set to null by registerNimObserver(false) and is never recreated. After that, the
     * one-argument joinTeamChat and quitTeamChat pass a null callback.
     */
    private var mTeamCallbackListener: TeamCallbackListener? = TeamCallbackListener()

    // 礼物发送
    private val _giftReceivedLiveData = MutableLiveData<LiveGiftModel>()
    val giftReceivedLiveData: LiveData<LiveGiftModel> = _giftReceivedLiveData

    private val _notifyChangedLiveData = MutableLiveData<ListState>()
    val notifyChangedLiveData: LiveData<ListState> = _notifyChangedLiveData
    private val mMessageList = ArrayList<IMMessage>()
    /**
     * This LiveData wraps mMessageList itself, so list changes show through without a new value
     * being set. Observers learn which rows changed through notifyChangedLiveData instead.
     */
    val messageListLiveData = MutableLiveData<List<IMMessage>>(mMessageList)
    val visitorList = MutableLiveData<VisitorList>()

    //每小时排行榜
    private val _hourlyRankLiveData = MutableLiveData<LiveRankData>()
    val hourlyRankLiveData: LiveData<LiveRankData> = _hourlyRankLiveData

    /**
     * 幸运直播间数据
     */
    private val _luckyRoomDetailLiveData = MutableLiveData<LiveRoomDetailData>()
    val luckyRoomDetailLiveData: LiveData<LiveRoomDetailData> = _luckyRoomDetailLiveData


    //是否关注本场直播的主播
    private val _isFollowed = MutableLiveData<Boolean>()
    val isFollowed: LiveData<Boolean> = _isFollowed

    //直播间房间详情
    private val _liveRoomDetailLiveData = MutableLiveData<LiveRoomDetailData>()
    var liveRoomDetailLiveData: LiveData<LiveRoomDetailData> = _liveRoomDetailLiveData
    private val _leftLiveRoom = MutableLiveData<String>()
    var leftLiveRoom: LiveData<String> = _leftLiveRoom

    private val _liveFinishLiveData = MutableLiveData<LiveUserInfoData>()
    val liveFinishLiveData: LiveData<LiveUserInfoData> = _liveFinishLiveData
    private val _liveUserData = MutableLiveData<Page<LiveRoomInfo>>()
    val liveAnchorData: LiveData<Page<LiveRoomInfo>> = _liveUserData
    private val _vipRechargeData = MutableLiveData<Boolean>()
    var vipRechargeData: LiveData<Boolean> = _vipRechargeData
    private val _join_live_success = MutableLiveData<Boolean>()
    var joinLiveSuccess: LiveData<Boolean> = _join_live_success

    private val comp = Comparator<IMMessage> { o1, o2 -> (o1.time - o2.time).toInt() }

    /**
     * This is the current team session id, and an empty value means no team. joinTeamChat and
     * teamUpdateObserver set it, and a failed leftRoom clears it. isMyMessage compares against it,
     * so it decides which messages reach the list.
     */
    var teamRoomId = ""


    fun leftRoom(roomNum: String) {
        apiDSL<EmptyResponse> {
            onRequest {
                liveApi.exitLive(
                    wrapBody(
                        hashMapOf(
                            "live_num" to roomNum,
                        )
                    )
                )
            }
            onResponse {
                _leftLiveRoom.value = roomNum
                true
            }
            onStart {
            }
            // After a failed exit request, teamRoomId is emptied so team messages stop matching.
            onError {
                teamRoomId = ""
            }
        }
    }

    fun complaintOtherUser(
        other_user_id: Int,
        complaint_type: Int,
        complaint_content: String,
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                userApi.complaintOtherUser(
                    wrapBody(
                        hashMapOf(
                            "other_user_id" to other_user_id,
                            "complaint_type" to complaint_type,
                            "complaint_content" to complaint_content,
                        )
                    )
                )
            }
            onResponse {
                ToastUtils.showShort("举报成功，我们的工作人员会跟进处理，维持直播平台秩序")
                true
            }
            onError {
                ToastUtils.showShort(it.message)
            }
        }
    }

    fun attentionUser(otherUserId: Int, isFollow: Boolean) {
        apiDSL<EmptyResponse> {
            onRequest {
                userApi.attentionUser(
                    wrapBody(
                        hashMapOf(
                            "other_user_id" to otherUserId
                        )
                    )
                )
            }
            onResponse {
                true
            }
            onStart {
                // This is an optimistic update. isFollow is the state before the toggle: the UI
                // flips at once, and an error restores the old value.
                _isFollowed.value = !isFollow
            }
            onError {
                _isFollowed.value = isFollow
            }
        }
    }

    //订阅消息的监听
    fun registerNimObserver(register: Boolean) {

        // The same observer instances are passed for both register and unregister, which is why
        // they are fields.
        NIMSDK.getTeamServiceObserve().observeTeamUpdate(teamUpdateObserver, register)
        NIMSDK.getMsgServiceObserve().observeReceiveMessage(incomingMsgObserver, register)
        NIMSDK.getMsgServiceObserve().observeMsgStatus(msgStateObserver, register)
        // Unregistering also releases the team callback listener. It sets the chatting account to
        // none for team sessions.
        if (!register) {
            mTeamCallbackListener?.release()

            mTeamCallbackListener = null

            NIMSDK.getMsgService().setChattingAccount(
                MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.Team
            )
        }
    }

    /**
     * 接收消息
     */
    private val incomingMsgObserver = object : Observer<List<IMMessage>> {
        override fun onEvent(t: List<IMMessage>) {
            onMsgInComing(t)
        }

    }

    /**
     *  群信息更新
     */
    private val teamUpdateObserver = object : Observer<List<Team>> {
        override fun onEvent(t: List<Team>) {
            // The first team flagged as mine becomes teamRoomId. If none is flagged, teamRoomId
            // keeps its value.
            for (team in t) {
                if (team.isMyTeam) {
                    teamRoomId = team.id
                    break
                }
            }
        }
    }

    /**
     *  消息状态改变
     */
    private val msgStateObserver = Observer<IMMessage> {
        onMsgStateChanged(it)
    }


    private fun onMsgInComing(messages: List<IMMessage>) {
        viewModelScope.launch {
            // Only Team-session messages whose id equals teamRoomId are kept. If none match,
            // ItemInserted still reports the last existing index, which is -1 on an empty list. A
            // batch of several messages reports only the last index.
            val msgs = messages.filter { isMyMessage(it) }
            mMessageList.addAll(msgs)
            sortMessages(mMessageList)
            _notifyChangedLiveData.postValue(ListState.ItemInserted(mMessageList.size - 1))
        }
    }

    private fun onMsgStateChanged(message: IMMessage) {
        // Messages are matched by uuid. A match updates the status in place and reports its index.
        // A message with no match is appended only if it is outgoing, belongs to the current team
        // and is not a gift.
        val i = mMessageList.indexOfFirst { it.uuid == message.uuid }
        if (i >= 0) {
            mMessageList[i].status = message.status
            _notifyChangedLiveData.value = ListState.ItemChanged(i)
        } else {
            //消息状态变化有可能是自己发出的消息
            if (message.direct == MsgDirectionEnum.Out) {
                // Gift messages are left out so they never enter the message list. They are shown
                // only through giftReceivedLiveData.
                if (message.sessionId == teamRoomId && !isGiftMessage(message)) {
                    mMessageList.add(message)
                    _notifyChangedLiveData.value = ListState.ItemInserted(mMessageList.size - 1)
                }
            }
        }
    }


    private fun sortMessages(list: List<IMMessage>) {
        if (list.isEmpty()) {
            return
        }
        list.sortedWith(comp)
    }

    /**
     *  生成系统消息
     */
    fun buildSystemMessage(content: String): IMMessage {
        return MessageBuilder.createCustomMessage(
            teamRoomId, SessionTypeEnum.System,
            SystemAttachment(MsgSystem(CustomMsgType.SYSTEM_MSG.name, content))
        )
    }

    private fun isMyMessage(message: IMMessage): Boolean {
        return message.sessionType == SessionTypeEnum.Team && message.sessionId != null
                && message.sessionId == teamRoomId
    }

    private fun isGiftMessage(message: IMMessage): Boolean {
        if (!isMyMessage(message)) {
            return false
        }
        // A null parse result counts as not a gift. Only the message_type field is read.
        val customMsg = GsonUtils.fromJson(message.attachStr, CustomMsg::class.java)
        customMsg?.let {
            return it.message_type == CustomMsgType.SEND_GIFT.name
        }

        return false
    }

    private val limit = 20
    private var mPage = 0
    private var haveMoreAnchor = true
    /**
     * haveMoreAnchor is cleared before the request, so calls made while a page is loading do
     * nothing. It is set again only from a successful response's hasNextPage. mPage starts at 0
     * and rises by one per loaded page: the first call asks for page 0 and the second for page 1,
     * with 20 items each.
     */
    fun requestListData() {
        if (haveMoreAnchor) {
            haveMoreAnchor = false
            apiDSL<CommonResponse<Page<LiveRoomInfo>>> {
                onRequest {
                    userApi.getNewFollowList(
                        wrapBody(
                            hashMapOf(
                                "limit" to limit,
                                "page" to mPage,
                            )
                        )
                    )
                }
                onResponse {
                    mPage++
                    haveMoreAnchor = it.data.hasNextPage()
                    _liveUserData.postValue(it.data)
                    true
                }
                onStart {
                }
            }
        }
    }

    /**
     * This only moves the page index. haveMoreAnchor is unchanged, so a list that reported no next
     * page stays closed.
     */
    fun bindAnchorListPageNo(page: Int) {
        mPage = page
    }

    /**
     * 发送已经在展示的礼物
     */
    fun justSendGiftNoSettlement(gift: Gift) {
        // No server call is made here. One gift goes only as an IM message plus the local display.
        sendGiftMessage(gift, 1)
    }

    private fun sendGiftMessage(gift: Gift, giftNum: Int) {
        val giftMessage = MsgGift(
            CustomMsgType.SEND_GIFT.name,
            MsgGift.MyGift(
                gift.giftId,
                giftNum,
                gift.gift_price,
                gift.giftIcoUrl,
                AccountHelper.getUserInfo()?.avatar
            )
        )
        val message = MessageBuilder.createCustomMessage(
            teamRoomId,
            SessionTypeEnum.Team,
            GiftAttachment(giftMessage)
        )
        // isGift = true skips the local list insert and the push fields. The sender sees the gift
        // through _giftReceivedLiveData below instead.
        sendMessage(message, isGift = true)

        // 本地prepend
        _giftReceivedLiveData.value = LiveGiftModel(
            gift_type = gift.giftId,
            gift_send_user_id = AccountHelper.getUserInfo()?.id,
            gift_send_user_nickname = AccountHelper.getUserInfo()?.avatar ?: "",
            gift_receive_user_icon = gift.giftIcoUrl,
            gift_num = giftNum,
            gift_receive_user_nickname = AccountHelper.getUserInfo()?.nickName
        )
    }

    fun sendMessage(text: String) {
        // Anchors show anchorLevel and others show level. Without user info the message falls back
        // to vip 0, level 1 and userType 0.
        val level = if (AccountHelper.getUserInfo()?.isAnchor == true) {
            AccountHelper.getUserInfo()?.anchorLevel
        } else {
            AccountHelper.getUserInfo()?.level
        }
        val customMsg = MsgText(
            CustomMsgType.SEND_TEXT.name,
            MsgText.Content(
                AccountHelper.getUserInfo()?.vip ?: 0,
                level ?: 1,
                AccountHelper.getUserInfo()?.userType ?: 0,
                text
            )
        )
        val attachment = MessageAttachment(customMsg)

        val message =
            MessageBuilder.createCustomMessage(teamRoomId, SessionTypeEnum.Team, attachment)
        sendMessage(message, false)
    }

    /**
     * A resend or a gift is not inserted into the list again, and only first-time non-gift
     * messages get push fields. On failure only the message object's status changes. No ListState
     * is posted here.
     */
    fun sendMessage(message: IMMessage, resend: Boolean = false, isGift: Boolean = false) {
        // 添加到界面并刷新
        if (!resend && !isGift) {
            onMsgInComing(listOf(message))
            // 第三方推送
            appendPushConfig(message)
        }

        NIMSDK.getMsgService().sendMessage(message, resend)
            .setCallback(object : RequestCallback<Void> {
                override fun onSuccess(param: Void?) {
                }

                override fun onFailed(code: Int) {
                    message.status = MsgStatusEnum.fail
                }

                override fun onException(exception: Throwable?) {
                    message.status = MsgStatusEnum.fail
                }
            })
    }

    fun updateMessage(message: IMMessage) {
        // The last entry with the same uuid is used. An absent message is reported with index -1.
        val i = mMessageList.indexOfLast { it.uuid == message.uuid }
        var changeIndex = i
        if (i < 0) {
            changeIndex = -1
        }
        _notifyChangedLiveData.value = ListState.ItemChanged(changeIndex, null)
    }


    private fun appendPushConfig(message: IMMessage) {
        val pushPayload = NimPushProvider.getPushPayload(message)
        // 推送额外字段
        if (pushPayload != null) {
            message.pushPayload = pushPayload
        }
        val pushContent = NimPushProvider.getPushContent(message)
        // 推送内容
        if (!pushContent.isNullOrEmpty()) {
            message.pushContent = pushContent
        }
    }

    // 加入聊天室
    fun joinTeamChat(teamId: Any) {
        // The id is stored before the join request, so incoming messages for this team match at
        // once. The SDK is then told that this team session is the one being viewed.
        teamRoomId = teamId.toString()
        // 申请加入groupid对应的群
        L.e("TeamCallbackListener", "申请加群:${teamRoomId}")
        NIMSDK.getTeamService()
            .applyJoinTeam(teamRoomId, null)
            .setCallback(mTeamCallbackListener?.joinTeamCallBack)
        NIMSDK.getMsgService().setChattingAccount(teamRoomId, SessionTypeEnum.Team)
    }

    //加入聊天室
    fun joinTeamChat(teamId: Any, callback: RequestCallback<Team>) {
        teamRoomId = teamId.toString()
        // 申请加入groupid对应的群
        L.e("TeamCallbackListener", "申请加群:${teamRoomId}")
        NIMSDK.getTeamService()
            .applyJoinTeam(teamRoomId, null)
            .setCallback(callback)
        NIMSDK.getMsgService().setChattingAccount(teamRoomId, SessionTypeEnum.Team)
    }

    /**
     * 退出聊天室
     */
    fun quitTeamChat(teamId: Any) {
        // Quitting leaves teamRoomId and the chatting account unchanged.
        L.e("TeamCallbackListener", "申请退群:${teamId}")
        // 申请退出groupid对应的群
        NIMSDK.getTeamService()
            .quitTeam(teamId.toString())
            .setCallback(mTeamCallbackListener?.quitTeamCallBack)
    }

    /**
     *  未读数置0
     */
    fun clearUnreadCount() {
        // Nothing is cleared until a team id is known.
        if (teamRoomId.isNotEmpty()) {
            NIMSDK.getMsgService().clearUnreadCount(teamRoomId, SessionTypeEnum.Team)
        }
    }


    fun getLiveRoomInfo(live_num: String) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            onRequest {
                liveApi.getLiveRoomInfo(
                    wrapBody(
                        hashMapOf(
                            "live_num" to live_num,
                        )
                    )
                )
            }
            onResponse {
                _liveRoomDetailLiveData.value = it.data!!
                true
            }
            onStart {
            }
        }
    }

    //切换直播间
    fun switchLiveRoomInfo(cru_live_num: String, next_live_num: String) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            onRequest {
                liveApi.switchLiveRoomInfo(
                    wrapBody(
                        hashMapOf(
                            "cru_live_num" to cru_live_num,
                            "next_live_num" to next_live_num,
                        )
                    )
                )
            }
            onResponse {
                _liveRoomDetailLiveData.value = it.data!!
                true
            }

            onStart {

            }
        }
    }

    //刷新用户排名
    fun refreshUserRanks(live_num: String) {
        apiDSL<CommonResponse<VisitorList>> {
            onRequest {
                liveApi.getLiveUserRank(
                    wrapBody(
                        hashMapOf(
                            "live_num" to live_num,
                        )
                    )
                )
            }
            onResponse {
                visitorList.value = it.data!!
                true
            }
            onStart {

            }
        }
    }

    /**
     * 刷新排行榜
     */
    fun refreshHourlyRanks(live_num: String) {
        apiDSL<CommonResponse<LiveRankData>> {
            onRequest {
                liveApi.getLiveRank(
                    wrapBody(
                        hashMapOf(
                            "live_num" to live_num,
                        )
                    )
                )
            }
            onResponse {
                _hourlyRankLiveData.value = it.data!!
                true
            }
            onStart {

            }
        }
    }


    fun payForLive(live_num: String, live_record: String, price: Int) {
        apiDSL<EmptyResponse> {
            onRequest {
                liveApi.payForLive(
                    wrapBody(
                        hashMapOf(
                            "live_num" to live_num,
                            "live_revenue" to live_record,
                            "price" to "$price",
                            "source_from" to "1",
                            "other_user_id" to 0
                        )
                    )
                )
            }
            onResponse {
                // joinLiveSuccess is set only on success. No value is posted on failure.
                _join_live_success.value = true
                true
            }
        }
    }


    /**
     * 发送礼物
     */
    fun sendGift(
        gift: Gift,
        live_num: String?,
        live_record: String?,
        gift_id: Int? = 0,
        gift_num: Int? = 1,
        gift_prop_id: Int?
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                liveApi.sendGift(
                    wrapBody(
                        hashMapOf(
                            "source_from" to 9,
                            "live_num" to live_num,
                            "gift_id" to gift_id,
                            "gift_num" to gift_num,
                            "gift_prop_id" to gift_prop_id,
                            "live_record" to live_record,
                        )
                    )
                )
            }
            onResponse {
                // The IM gift message and the local display happen only after the server accepts
                // the gift. A null gift_num throws here, and its default is 1.
                sendGiftMessage(gift, gift_num!!)
                true
            }
            onStart {

            }
        }
    }

    fun joinLuckyLiveRoomInfo(
        live_num: String
    ) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            onRequest {
                liveApi.joinLuckyLiveRoom(
                    wrapBody(
                        hashMapOf(
                            "live_num" to live_num,
                        )
                    )
                )
            }
            onResponse {
                _luckyRoomDetailLiveData.value = it.data!!
                true
            }
            onStart {

            }
        }
    }

    fun requestLiveUserInfo(userId: String): Flow<UIResult<LiveUserInfoData>> {
        // This is a cold flow, so each collect makes a new request on Dispatchers.IO. Failures,
        // including requestCheck, arrive as UIResult.Error rather than being thrown to the
        // collector.
        val source = flow {
            val response = userApi.getLiveUserInfo(userId)
            response.requestCheck()
            emit(UIResult.Success(response.data))
        }.catch { e ->
            e.printStackTrace()
            emit(UIResult.Error(e))
        }.flowOn(Dispatchers.IO)
        return source
    }

    fun getComplaintTypeConfig(): Flow<UIResult<List<ReportItem>>> {
        // This works like requestLiveUserInfo: one request per collect, with errors emitted as
        // UIResult.Error.
        val source = flow {
            val response = userApi.getComplaintTypeConfig()
            response.requestCheck()
            emit(UIResult.Success(response.data))
        }.catch { e ->
            e.printStackTrace()
            emit(UIResult.Error(e))
        }.flowOn(Dispatchers.IO)
        return source
    }

}
