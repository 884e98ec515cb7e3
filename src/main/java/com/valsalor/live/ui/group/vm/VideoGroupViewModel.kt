/*
 * Backs a live-room screen that combines a video room with a NetEase IM team chat. It joins and
 * quits the team, listens to SDK events, and keeps an in-memory message list. Room, rank, pay,
 * gift, report and follow calls go through apiDSL to request and handler objects that each receive
 * this instance and write the LiveData fields below. Every send path addresses messages to
 * teamRoomId, and the SDK observers only take effect between registerNimObserver(true) and
 * registerNimObserver(false). Message list changes are made in place on mMessageList and announced
 * as positions through notifyChangedLiveData.
 */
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
     * This listener is released and set to null by registerNimObserver(false). After that, the
     * one-argument joinTeamChat and quitTeamChat pass a null callback through the safe call, so
     * their results are not reported.
     */
    private var mTeamCallbackListener: TeamCallbackListener? = TeamCallbackListener()

    // 礼物发送
    internal val _giftReceivedLiveData = MutableLiveData<LiveGiftModel>()
    val giftReceivedLiveData: LiveData<LiveGiftModel> = _giftReceivedLiveData

    internal val _notifyChangedLiveData = MutableLiveData<ListState>()
    val notifyChangedLiveData: LiveData<ListState> = _notifyChangedLiveData
    /**
     * This is the same list instance that messageListLiveData holds. Inserts, status changes and
     * sorting are done on it in place, so observers learn about them only through
     * _notifyChangedLiveData and not through a new value here.
     */
    internal val mMessageList = ArrayList<IMMessage>()
    val messageListLiveData = MutableLiveData<MutableList<IMMessage>>(mMessageList)
    val visitorList = MutableLiveData<VisitorList>()

    //每小时排行榜
    internal val _hourlyRankLiveData = MutableLiveData<LiveRankData>()
    val hourlyRankLiveData: LiveData<LiveRankData> = _hourlyRankLiveData

    /**
     * 幸运直播间数据
     */
    internal val _luckyRoomDetailLiveData = MutableLiveData<LiveRoomDetailData>()
    val luckyRoomDetailLiveData: LiveData<LiveRoomDetailData> = _luckyRoomDetailLiveData


    //是否关注本场直播的主播
    internal val _isFollowed = MutableLiveData<Boolean>()
    val isFollowed: LiveData<Boolean> = _isFollowed

    //直播间房间详情
    internal val _liveRoomDetailLiveData = MutableLiveData<LiveRoomDetailData>()
    var liveRoomDetailLiveData: LiveData<LiveRoomDetailData> = _liveRoomDetailLiveData
    internal val _leftLiveRoom = MutableLiveData<String>()
    var leftLiveRoom: LiveData<String> = _leftLiveRoom

    internal val _liveFinishLiveData = MutableLiveData<LiveUserInfoData>()
    val liveFinishLiveData: LiveData<LiveUserInfoData> = _liveFinishLiveData
    internal val _liveAnchorData = MutableLiveData<Page<LiveRoomInfo>>()
    val liveAnchorData: LiveData<Page<LiveRoomInfo>> = _liveAnchorData
    internal val _vipRechargeData = MutableLiveData<Boolean>()
    var vipRechargeData: LiveData<Boolean> = _vipRechargeData
    internal val _join_live_success = MutableLiveData<Boolean>()
    var joinLiveSuccess: LiveData<Boolean> = _join_live_success

    /**
     * Orders messages by ascending time. It is used by sortMessages.
     */
    private val comp = Comparator<IMMessage> { o1, o2 -> (o1.time - o2.time).toInt() }

    /**
     * This is the current team session id, and an empty value means no team. joinTeamChat and
     * teamUpdateObserver set it. isMyMessage compares against it,
     * so it decides which messages reach the list.
     */
    var teamRoomId = ""


    /**
     * The request, success, start and error steps are supplied by separate objects, and each is
     * bound to this instance and the room number.
     */
    fun leftRoom(roomNum: String) {
        apiDSL<EmptyResponse> {
            onRequest { LeftRoomRequest(this@VideoGroupViewModel, roomNum)() }
            onResponse(LeftRoomSuccessHandler(this@VideoGroupViewModel, roomNum))
            onStart(LeftRoomAlwaysTrue)
            onError(LeftRoomErrorHandler(this@VideoGroupViewModel))
        }
    }

    fun complaintOtherUser(
        other_user_id: Int,
        complaint_type: Int,
        complaint_content: String,
    ) {
        apiDSL<EmptyResponse> {
            onRequest {
                complaintOtherUserRequest(
                    this@VideoGroupViewModel,
                    other_user_id,
                    complaint_type,
                    complaint_content
                )
            }
            onResponse(ComplaintOtherUserSuccess)
            onError(ComplaintOtherUserFailure)
        }
    }

    /**
     * The whole request, including how isFollow is used, is described by AttentionUserDsl, which
     * gets this instance so it can publish the result.
     */
    fun attentionUser(otherUserId: Int, isFollow: Boolean) {
        apiDSL(AttentionUserDsl(isFollow, this, otherUserId))
    }

    //订阅消息的监听
    fun registerNimObserver(register: Boolean) {

        // All three observers share the same register flag, so one call with false detaches every
        // observer that true attached.
        NIMSDK.getTeamServiceObserve().observeTeamUpdate(teamUpdateObserver, register)
        NIMSDK.getMsgServiceObserve().observeReceiveMessage(incomingMsgObserver, register)
        NIMSDK.getMsgServiceObserve().observeMsgStatus(msgStateObserver, register)
        if (!register) {
            mTeamCallbackListener?.release()

            mTeamCallbackListener = null

            // Clearing the chatting account on unregister means the SDK no longer treats any team
            // as the open conversation.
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
        // The first updated team that reports isMyTeam replaces teamRoomId, even if it is not the
        // team passed to joinTeamChat. If none qualifies, the id is unchanged.
        override fun onEvent(t: List<Team>) {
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
        // Handling is moved into viewModelScope, so it runs after the current callback returns and
        // is cancelled with the ViewModel.
        viewModelScope.launch {
            OnMsgInComingHandler(this@VideoGroupViewModel, messages)()
        }
    }

    /**
     * This method looks up the message by uuid. If found, only its status is copied into the
     * stored object and that position is reported as changed. If not found, the message is
     * appended only if it is outgoing, belongs to the current team and is not a gift. For example,
     * with 5 stored messages, an unseen outgoing text for teamRoomId lands at position 5 and
     * ItemInserted(5) is posted.
     */
    private fun onMsgStateChanged(message: IMMessage) {
        val i = mMessageList.indexOfFirst { it.uuid == message.uuid }
        if (i >= 0) {
            mMessageList[i].status = message.status
            _notifyChangedLiveData.value = ListState.ItemChanged(i)
        } else {
            //消息状态变化有可能是自己发出的消息
            if (message.direct == MsgDirectionEnum.Out) {
                if (message.sessionId == teamRoomId && !isGiftMessage(message)) {
                    mMessageList.add(message)
                    _notifyChangedLiveData.value = ListState.ItemInserted(mMessageList.size - 1)
                }
            }
        }
    }


    /**
     * Sorting only happens when the list can be cast to MutableList. Otherwise the call does
     * nothing and the caller's order is kept.
     */
    internal fun sortMessages(list: List<IMMessage>) {
        if (list.isEmpty()) {
            return
        }
        (list as? MutableList<IMMessage>)?.sortWith(comp)
    }

    /**
     *  生成系统消息
     */
    fun buildSystemMessage(content: String): IMMessage {
        // Its session type is System, so isMyMessage returns false for it even though its session
        // id is teamRoomId.
        return MessageBuilder.createCustomMessage(
            teamRoomId, SessionTypeEnum.System,
            SystemAttachment(MsgSystem(CustomMsgType.SYSTEM_MSG.name, content))
        )
    }

    internal fun isMyMessage(message: IMMessage): Boolean {
        // All three conditions must hold: a Team session, a non-null session id, and a match with
        // teamRoomId.
        return message.sessionType == SessionTypeEnum.Team && message.sessionId != null
                && message.sessionId == teamRoomId
    }

    internal fun isGiftMessage(message: IMMessage): Boolean {
        if (!isMyMessage(message)) {
            return false
        }
        // The attachment JSON is read as CustomMsg, and only its message_type is compared. A null
        // result from parsing falls through to false.
        val customMsg = GsonUtils.fromJson(message.attachStr, CustomMsg::class.java)
        customMsg?.let {
            return it.message_type == CustomMsgType.SEND_GIFT.name
        }

        return false
    }

    internal val limit = 20
    internal var mPage = 0
    internal var haveMoreAnchor = true
    /**
     * haveMoreAnchor is cleared before the request, so calls made while a page is loading do
     * nothing. It is set again only by RoomListSuccessHandler. mPage starts at 0
     * and rises by one per loaded page: the first call asks for page 0 and the second for page 1,
     * with 20 items each.
     */
    fun requestListData() {
        if (haveMoreAnchor) {
            haveMoreAnchor = false
            apiDSL<CommonResponse<Page<LiveRoomInfo>>> {
                onRequest { fetchRoomPage(this@VideoGroupViewModel) }
                onResponse(RoomListSuccessHandler(this@VideoGroupViewModel))
                onStart(RequestListAlwaysTrue)
            }
        }
    }

    /**
     * Only the page index changes. haveMoreAnchor is left as it is, so a load still in progress
     * keeps requestListData blocked.
     */
    fun bindAnchorListPageNo(page: Int) {
        mPage = page
    }

    /**
     * 发送已经在展示的礼物
     */
    fun justSendGiftNoSettlement(gift: Gift) {
        // Only the IM gift message and the local gift display are produced here, always with a
        // count of 1. The server request made by sendGift is not sent.
        sendGiftMessage(gift, 1)
    }

    internal fun sendGiftMessage(gift: Gift, giftNum: Int) {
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
        // With isGift set, the message skips the local list and the push fields. onMsgStateChanged
        // also refuses gift messages, so the sender's own gifts never enter the chat list.
        sendMessage(message, isGift = true)

        // 本地prepend
        _giftReceivedLiveData.value = LiveGiftModel(
            gift.giftId,
            AccountHelper.getUserInfo()?.id,
            AccountHelper.getUserInfo()?.avatar ?: "",
            gift.giftIcoUrl,
            giftNum,
            AccountHelper.getUserInfo()?.nickName
        )
    }

    fun sendMessage(text: String) {
        // Anchors send their anchorLevel and everyone else sends level. A missing user or level is
        // sent as 1, a missing vip as 0, and a missing user type as 0. For example, an anchor
        // whose anchorLevel is null is sent with level 1.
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
                AccountHelper.getUserInfo()?.getUserType() ?: 0,
                text
            )
        )
        val attachment = MessageAttachment(customMsg)

        val message =
            MessageBuilder.createCustomMessage(teamRoomId, SessionTypeEnum.Team, attachment)
        sendMessage(message, false)
    }

    fun sendMessage(message: IMMessage, resend: Boolean = false, isGift: Boolean = false) {
        // 添加到界面并刷新
        if (!resend && !isGift) {
            // New, non-gift messages go into the list before the SDK confirms them. Push payload
            // and content are set here because they must be on the message before it is handed to
            // sendMessage below.
            onMsgInComing(listOf(message))
            // 第三方推送
            appendPushConfig(message)
        }

        // On failure the callback only sets status on this message object. It posts nothing to
        // _notifyChangedLiveData itself.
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
        // The last message with a matching uuid is chosen. When none matches, ItemChanged is
        // posted with -1.
        val i = mMessageList.indexOfLast { it.uuid == message.uuid }
        var changeIndex = i
        if (i < 0) {
            changeIndex = -1
        }
        _notifyChangedLiveData.value = ListState.ItemChanged(changeIndex, null)
    }


    private fun appendPushConfig(message: IMMessage) {
        // Each push field is overwritten only when the provider returns a value: non-null for the
        // payload and non-empty for the content. Otherwise the message keeps what it already had.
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
        // teamRoomId is set before the join request, so messages for this team pass isMyMessage
        // even before the join succeeds or if it fails.
        teamRoomId = teamId.toString()
        // 申请加入groupid对应的群
        L.e("TeamCallbackListener", "申请加群:${teamRoomId}")
        NIMSDK.getTeamService()
            .applyJoinTeam(teamRoomId, null)
            .setCallback(mTeamCallbackListener?.joinTeamCallBack)
        // Marking the team as the chatting account tells the SDK this conversation is currently
        // open.
        NIMSDK.getMsgService().setChattingAccount(teamRoomId, SessionTypeEnum.Team)
    }

    //加入聊天室
    fun joinTeamChat(teamId: Any, callback: RequestCallback<Team>) {
        // This is the same sequence as the one-argument overload, but the join result goes to the
        // caller's callback instead of the shared listener.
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
        // Leaving the team here does not clear teamRoomId or the chatting account.
        // registerNimObserver(false) is what resets the chatting account.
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
        // Nothing is cleared until a team id has been set.
        if (teamRoomId.isNotEmpty()) {
            NIMSDK.getMsgService().clearUnreadCount(teamRoomId, SessionTypeEnum.Team)
        }
    }


    fun getLiveRoomInfo(live_num: String) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            onRequest { requestLiveRoomInfo(this@VideoGroupViewModel, live_num) }
            onResponse(LiveRoomInfoResponse(this@VideoGroupViewModel))
            onStart(LiveRoomInfoStart)
        }
    }

    //切换直播间
    fun switchLiveRoomInfo(cru_live_num: String, next_live_num: String) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            // The current room number is also given to the success handler along with the next
            // one.
            onRequest { switchLiveRoomRequest(this@VideoGroupViewModel, cru_live_num, next_live_num) }
            onResponse(SwitchLiveRoomInfoHandler(this@VideoGroupViewModel, cru_live_num))
            onStart(SwitchLiveRoomInfoAlwaysTrue)
        }
    }

    //刷新用户排名
    fun refreshUserRanks(live_num: String) {
        apiDSL<CommonResponse<VisitorList>> {
            onRequest { fetchUserRank(this@VideoGroupViewModel, live_num) }
            onResponse(UserRankSuccessHandler(this@VideoGroupViewModel))
            onStart(UserRankAlwaysTrue)
        }
    }

    /**
     * 刷新排行榜
     */
    fun refreshHourlyRanks(live_num: String) {
        apiDSL<CommonResponse<LiveRankData>> {
            onRequest { RefreshHourlyRanksRequest(this@VideoGroupViewModel, live_num)() }
            onResponse(HourlyRankSuccessHandler(this@VideoGroupViewModel))
            onStart(HourlyRankAlwaysTrue)
        }
    }


    fun payForLive(live_num: String, live_record: String, price: Int) {
        // Unlike the other room requests here, this one sets no onStart step.
        apiDSL<EmptyResponse> {
            onRequest { PayForLiveRequest(this@VideoGroupViewModel, live_num, live_record, price)() }
            onResponse(PayForLiveResultHandler(this@VideoGroupViewModel))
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
        // gift_id and gift_num default to 0 and 1. gift and gift_num are also handed to the
        // success handler.
        apiDSL<EmptyResponse> {
            onRequest {
                postGift(this@VideoGroupViewModel, live_num, live_record, gift_id, gift_num, gift_prop_id)
            }
            onResponse(SendGiftSuccessHandler(this@VideoGroupViewModel, gift, gift_num))
            onStart(SendGiftAlwaysTrue)
        }
    }

    fun joinLuckyLiveRoomInfo(
        live_num: String
    ) {
        apiDSL<CommonResponse<LiveRoomDetailData>> {
            onRequest { JoinLuckyLiveRoomInfoRequest(this@VideoGroupViewModel, live_num)() }
            onResponse(JoinLuckyLiveRoomInfoSuccessHandler(this@VideoGroupViewModel))
            onStart(JoinLuckyLiveRoomInfoAlwaysFalse)
        }
    }

    fun requestLiveUserInfo(userId: String): Flow<UIResult<LiveUserInfoData>> {
        // This is a cold flow, so each collect makes a new request on Dispatchers.IO. Failures,
        // including a non-success response, arrive as UIResult.Failure rather than being thrown to the
        // collector.
        return liveUserInfoFlow(this, userId).flowOn(Dispatchers.IO)
    }

    fun getComplaintTypeConfig(): Flow<UIResult<List<ReportItem>>> {
        // This works like requestLiveUserInfo: one request per collect, with errors emitted as
        // UIResult.Failure.
        return flow {
            // Emission is delegated to the helper. The catch below sees only exceptions raised
            // while emitting, so it turns them into the failure result instead of letting them
            // reach the collector.
            emitComplaintTypeConfig(this@VideoGroupViewModel)
        }.catch { e ->
            handleComplaintTypeConfigError(e)
        }.flowOn(Dispatchers.IO)
    }

}
