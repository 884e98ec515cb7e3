/*
 * Runs a video call with another user. It uses the Agora engine when the other user is an anchor
 * and Zego otherwise, and room login, logout, camera switching and hang-up all branch on that same
 * flag. initView gates the call first: a non-VIP gets only a VIP purchase sheet, a VIP without
 * enough gold gets a quick-recharge flow, and only a VIP with enough gold gets the engine,
 * controls and chat list. Call state from VideoCallViewModel drives the rest: the connecting state
 * logs into the room, and the connected state starts feeding gold events into WalletViewModel,
 * whose balance shows or hides the recharge banner and its countdown. onDestroy tears down both
 * engines and any pending timers.
 */
package com.valsalor.live.ui.call

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.CALL_STATE_CONNECTED_SUCCEED
import com.valsalor.live.common.CALL_STATE_CONNECTION
import com.valsalor.live.common.CALL_TYPE_ANSWER
import com.valsalor.live.common.CALL_TYPE_CALL
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.GoldChangeEvent
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.common.widget.decoration.LinearSpaceDecoration
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.databinding.FragmentLiveRoomContainBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.chat.ListState
import com.valsalor.live.ui.mine.wallet.WalletViewModel
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebTools
import com.valsalor.netease.attachments.model.MsgGift
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoStream
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoCallLiveFragment : BaseImmersionFragment<FragmentLiveRoomContainBinding>() {

    internal val TAG = this::class.java.name

    /**
     * Activity-scoped, so call state and countdown are shared with whatever else the host activity
     * shows; the three view models below are scoped to this fragment only.
     */
    internal val mViewModel: VideoCallViewModel by activityViewModels()
    internal val mCallViewModel: CallViewModel by activityViewModels()
    private val mWalletViewModel: WalletViewModel by viewModels()
    internal val mRoomViewModel: RoomChatViewModel by viewModels()
    internal val mPayViewModel: PayViewModel by viewModels()

    internal val args: VideoCallLiveFragmentArgs by navArgs()
    /**
     * Only the Zego path reads this; Agora's switchCamera toggles on its own, but Zego needs the
     * desired side passed explicitly.
     */
    private var userFrontCamera = true

    /**
     * Payload broadcast to the Zego room once the remote stream starts playing.
     */
    private val userReady = "USER_READY"

    // Agora相关
    private var mRtcEngine: RtcEngine? = null  // Agora Engine

    // Zego相关
    private val mZegoEventHandler by lazy { ZegoEventHandler(this) }

    /**
     * Main-thread handler; joinTimeOutRunnable is removed from it in onDestroy so the timeout
     * cannot fire after the view is gone.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Disposed in onDestroy together with the other teardown.
     */
    internal var mAgoraTimeOutDisposable: Disposable? = null

    /**
     * Milliseconds left on the low-balance countdown; reset to a full minute whenever the recharge
     * banner is hidden.
     */
    private var endTime = 60000L
    /**
     * Pending one-second retry from refreshEndTime; cancelled once gold becomes sufficient.
     */
    private var showRechargeJob: Job? = null

    /**
     * Kept so the pre-draw callback can be removed in onDestroy if it has not fired yet.
     */
    private var mOneShotPreDrawListener: OneShotPreDrawListener? = null
    private var mGift2Dialog: Gift2Dialog? = null

    /**
     * Zego local preview: a fresh TextureView fills the local container, and ASPECT_FILL crops the
     * camera frame rather than letterboxing it.
     */
    internal fun setupZegoLocalVideo() {
        val zegoTextureView = TextureView(requireContext())
        binding.flLocalVideoViewContainer.addView(
            zegoTextureView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ZegoHelper.getInstance().startPreview(ZegoCanvas(zegoTextureView).apply {
            this.viewMode = ZegoViewMode.ASPECT_FILL
        })
    }

    /**
     * Called when a remote Zego stream appears. It plays the stream into a new full-size
     * TextureView, then announces readiness with a USER_READY broadcast tagged with the other
     * user's id, and records the pull time for tracking.
     */
    internal fun setupZegoRemoteVideo(stream: ZegoStream) {
        val zegoTextureView = TextureView(requireContext())
        binding.flRemoteVideoViewContainer.addView(
            zegoTextureView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        ZegoHelper.getInstance().startPlayingStream(stream.streamID, ZegoCanvas(zegoTextureView).apply {
            this.viewMode = ZegoViewMode.ASPECT_FILL
        })
        ZegoHelper.getInstance().sendBroadcastMessage(
            "${args.userInfo.id}", userReady
        ) { errorCode, messageId ->
            if (errorCode == 1002055) {
                onCallerLeave()
                TATrack.setCallEndReason(TATrack.CallEndReason.ZEGO_STREAM_CLOSE)
            }
            if (errorCode == 0) {
                LogUtils.dTag(tag, "sendBroadcastMessage Success, $messageId")
            } else {
                LogUtils.dTag(tag, "sendBroadcastMessage failed, $messageId")
            }
        }
        TATrack.setCallPullTime()
    }

    /**
     * Creates the Agora engine from the agoraAppId manifest meta-data, with the lazily built event
     * handler, and immediately sets up the local preview. If creation throws, the error is only
     * logged and mRtcEngine stays null, so every later ?. call on it does nothing.
     */
    private fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                requireContext(),
                MetaDataUtils.getMetaDataInApp("agoraAppId"),
                mRtcEventHandler
            )
            setupAgoraLocalVideo()
        } catch (e: Exception) {
            LogUtils.e(e.printStackTrace())
        }
    }

    /**
     * Video must be enabled before the local canvas is bound. Uid 0 in the canvas refers to the
     * local user.
     */
    private fun setupAgoraLocalVideo() {
        mRtcEngine?.enableVideo()
        val localSurfaceView = RtcEngine.CreateTextureView(requireContext())
        binding.flLocalVideoViewContainer.addView(
            localSurfaceView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mRtcEngine?.setupLocalVideo(VideoCanvas(localSurfaceView, 4, 0))
        TATrack.setCallPushTime()
    }

    /**
     * 设置挂断按钮的点击事件
     */
    fun setHangUpAction() {
        // The button is disabled inside the debounced click so that a second tap cannot send a
        // second hang-up report. The room is left before the server is told.
        ClickUtils.applySingleDebouncing(binding.btnHangUp) {
            it.isEnabled = false
            logoutRoom()
            // call_id must be non-null and AccountHelper.account must parse as an int here,
            // otherwise this throws. Both timestamps are the same current time.
            mCallViewModel.callHangUp(
                args.myCallData.call_id!!,
                Integer.parseInt(AccountHelper.account), PhpCurrentTimeUtils.currentTimeMillis(),
                PhpCurrentTimeUtils.currentTimeMillis(),
                if (AccountHelper.getUserInfo()?.isAnchor == true) 201 else 200,
                args.userInfo.isOtherAnchor
            )
            // Against an anchor the state goes straight to finished; otherwise the view model's
            // own hangUp runs.
            if (args.userInfo.isOtherAnchor) {
                mViewModel.setStateFinish()
            } else {
                mViewModel.hangUp()
            }
            AccountHelper.getUserInfo()?.run {
                TATrack.setCallEndReason(if (isAnchor) TATrack.CallEndReason.ANCHOR_CANCEL else TATrack.CallEndReason.USER_CANCEL)
            }
        }
    }

    /**
     * Joins the Agora channel with the token and channel id from the call data; livehub_my_id must
     * be non-null or this throws.
     */
    private fun joinChannel() {
        //使用通话数据中的TOKEN登录ARGO频道
        mRtcEngine?.joinChannel(
            args.myCallData.livehub_my_token,
            args.myCallData.signalling_channel_id,
            null,
            args.myCallData.livehub_my_id!!
        )
    }

    /**
     * Binds only the first remote user: once the remote container holds a view, later uids are
     * ignored, so one remote video is shown at most.
     */
    internal fun setupAgoraRemoteVideo(uid: Int) {
        if (binding.flRemoteVideoViewContainer.childCount >= 1) {
            return
        }
        val remoteSurfaceView = RtcEngine.CreateRendererView(requireContext())
        binding.flRemoteVideoViewContainer.addView(
            remoteSurfaceView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                remoteSurfaceView,
                4, uid
            )
        )
        TATrack.setCallPullTime()
    }


    private fun leaveChannel() {
        mRtcEngine?.leaveChannel()
    }

    /**
     * Chat adapter, built on first use. Scrolling near the top (position 2) triggers up-fetch,
     * which asks mRoomViewModel for older messages. Translation requests coming from the adapter
     * are forwarded to the same view model.
     */
    private val mChatAdapter: RoomChatAdapter by lazy {
        RoomChatAdapter().apply {
            upFetchModule.startUpFetchPosition = 2
            upFetchModule.setOnUpFetchListener {
                mRoomViewModel.upFetchMessage()
            }
            upFetchModule.isUpFetchEnable = true
            translateLiveData.observe(this@VideoCallLiveFragment) {
                mRoomViewModel.translate(it)
            }
            setPeopleCountry(args.userInfo.country)
        }
    }

    /**
     * Built lazily because it needs a context. Picking a product and dismissing the popup are both
     * delegated to helper listeners that hold this fragment.
     */
    private val quickRechargePopup: QuickRechargePopup by lazy {
        QuickRechargePopup(requireContext()).setSubmitListener(QuickRechargeGoodSelected(this))
            .setDismiss(QuickRechargeCheck(this))
    }

    /**
     * The local preview can only be placed after layout, because its y offset depends on clInfo's
     * measured bottom. For example, if clInfo ends at 200px on a 3x screen, the view lands at
     * (60px, 230px). The pre-draw listener does this exactly once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val parent = view?.parent as? ViewGroup
        parent?.let {
            mOneShotPreDrawListener = OneShotPreDrawListener.add(parent) {
                binding.flLocalVideoViewContainer.initLocalPosition(
                    20.dp, binding.clInfo.bottom + 10.dp
                )
            }
        }
        // Non-VIP callers never start an engine. Dismissing the VIP sheet hangs up, closes the
        // activity and records which call direction led to the purchase prompt.
        if (!args.myCallData.isVIP) {
            val vipBuySheet = BottomVIPBuyFragment().apply {
                onDismissListener = {
                    hangUp()
                    requireActivity().finish()
                    when (args.callType) {
                        CALL_TYPE_CALL -> {
                            TATrack.vipBuyFrom(TATrack.VIPActionFrom.CALL, "${args.userInfo.id}")
                        }
                        CALL_TYPE_ANSWER -> {
                            TATrack.vipBuyFrom(TATrack.VIPActionFrom.RECALL, "${args.userInfo.id}")
                        }
                    }
                }
            }
            vipBuySheet.show(childFragmentManager)
            if (args.callType == CALL_TYPE_ANSWER) {
                TATrack.recallResult(TATrack.RecallResult.USER_ANSWER_FAIL_VIP)
            }
        } else {
            // Only a VIP with enough gold gets a live call: the engine, the profile header, the
            // hang-up, camera, gift and message buttons, and the chat list.
            if (args.myCallData.isGoodEnough) {
                initEngine()
                binding.tvNickname.text = args.userInfo.nickName
                ImageLoader.load(binding.ivAvatar, args.userInfo.avatar)
                setHangUpAction()
                ClickUtils.applySingleDebouncing(binding.ivSwitchCamera) {
                    switchCamera()
                }
                ClickUtils.applySingleDebouncing(binding.ivSendGift) {
                    mGift2Dialog = Gift2Dialog().setGiftListener(GiftListener(this@VideoCallLiveFragment))
                        .setRechargeListener(RechargeListener(this))
                    mGift2Dialog?.show(parentFragmentManager, "GiftDialog")
                }
                ClickUtils.applySingleDebouncing(binding.ivSendMsg) {
                    // Sending a message first resets the local preview's position.
                    binding.flLocalVideoViewContainer.resetPosition()
                    val content = binding.etInputMsg.editableText.toString()
                    // Empty input is refused with a toast and nothing is sent; only non-empty text
                    // reaches sendMessage, and the field is cleared afterwards.
                    if (content.isEmpty()) {
                        ToastUtils.showShort(R.string.common_message_cant_empty)
                        return@applySingleDebouncing
                    }
                    mRoomViewModel.sendMessage(content)
                    binding.etInputMsg.editableText.clear()
                }
                binding.rvMessages.run {
                    adapter = mChatAdapter
                    addItemDecoration(
                        LinearSpaceDecoration(
                            LinearLayoutManager.VERTICAL, true
                        )
                    )
                    addOnScrollListener(ChatScrollListener(this))
                    // Touching the list hides the keyboard. Returning false lets the list still
                    // handle the touch, such as scrolling.
                    setOnTouchListener { v, event ->
                        KeyboardUtils.hideSoftInput(v)
                        false
                    }
                }
            } else {
                // Not enough gold: fetching quick-pay goods makes goodsListData fire, and its
                // observer opens the recharge popup. The call never starts on this path.
                mPayViewModel.getQuickPayGoods()
                when (args.callType) {
                    CALL_TYPE_CALL -> {
                        TATrack.callResult(TATrack.CallResult.USER_INSUFFICIENT_BALANCE)
                        TATrack.goldBuyFrom(TATrack.GoldActionFrom.CALL, args.userInfo)
                    }
                    CALL_TYPE_ANSWER -> {
                        TATrack.recallResult(TATrack.RecallResult.USER_ANSWER_FAIL_INSUFFICIENT)
                        TATrack.goldBuyFrom(TATrack.GoldActionFrom.RECALL, args.userInfo)
                    }
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveRoomContainBinding {
        // Inflates without a parent, so the root's layout params come from the fragment container.
        return FragmentLiveRoomContainBinding.inflate(inflater)
    }

    /**
     * The observers below wire the view models to the UI. The up-fetch is called with false, and
     * messages set on messageListLiveData replace the adapter's list wholesale.
     */
    override fun initObserver() {
        super.initObserver()
        mWalletViewModel.goldNumberData.observe(this, ::userGoldChange)
        Bus.goldNotEnoughEvent().observe(this) {
            lifecycleScope.launch {
                // A missing show_time is passed as 0.
                goldNotEnoughCountdown(this@VideoCallLiveFragment, it.show_time ?: 0)
            }
        }
        mViewModel.callState.observe(this, ::updateCallState)
        mViewModel.countDownLiveData.observe(this, ::setCountDownView)
        // A billing failure ends the call through the same path as the other side leaving, and
        // records CALL_FAIL.
        mCallViewModel.callBillingLiveData.observe(this) {
            ToastUtils.showShort(it)
            onCallerLeave()
            TATrack.callResult(TATrack.CallResult.CALL_FAIL)
        }
        mCallViewModel.callCancelLiveData.observe(this) {
            if (it) {
                mViewModel.setStateCancel()
            }
        }
        Bus.authorCancel().observe(this) {
            // call_id is compared as a string, so a null call_id only matches an event carrying
            // the text "null".
            if (it.call_id == "${args.myCallData.call_id}") {
                mViewModel.setStateReject()
                TATrack.callResult(TATrack.CallResult.ANCHOR_REJECT)
            }
        }
        mRoomViewModel.fetchLiveData.observe(this, ::updateFetchState)
        mRoomViewModel.notifyChangedLiveData.observe(this, ::notifyMessageChanged)
        mRoomViewModel.giftReceivedLiveData.observe(this, ::playGiftAnim)
        mRoomViewModel.messageListLiveData.observe(this) {
            mChatAdapter.setNewInstance(it)
        }
        mRoomViewModel.scrollPositionLiveData.observe(this, ::scroll)
        mRoomViewModel.upFetchMessage(false)
        mRoomViewModel.chatUidData.observe(this) {
            // Marks the chat team session as the one being viewed; onPause clears this again.
            NIMSDK.getMsgService().setChattingAccount(it, SessionTypeEnum.Team)
        }
        mPayViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mPayViewModel.goodsListData.observe(this) {
            XPopup.Builder(requireContext()).asCustom(quickRechargePopup.apply {
                setBag(it)
            }).show()
        }
        // After a successful charge, a call already running only closes the popup. A call that was
        // blocked for lack of gold closes the whole activity instead.
        mPayViewModel.charge.observe(this) {
            if (it) {
                if (args.myCallData.isGoodEnough) {
                    quickRechargePopup.dismiss()
                } else {
                    requireActivity().finish()
                }
            }
        }
        mPayViewModel.paipaiLiveData.observe(this) { url ->
            WebTools.startPay(requireContext(), url)
        }
        // Gift sending that needs more gold reuses the quick-recharge flow.
        mRoomViewModel.needRecharge.observe(this) {
            mPayViewModel.getQuickPayGoods()
            TATrack.goldBuyFrom(TATrack.GoldActionFrom.CALL_GIFT_WARNING, args.userInfo)
        }
    }

    /**
     * Rejects and reports the hang-up only when channelId, requestId and call_id are all present;
     * otherwise it does nothing.
     */
    internal fun hangUp() {
        if (args.myCallData.channelId != null && args.myCallData.requestId != null && args.myCallData.call_id != null) {
            mViewModel.reject(
                args.myCallData.channelId!!, args.userInfo.id.toString(),
                args.myCallData.requestId!!
            )
            mCallViewModel.callHangUp(
                args.myCallData.call_id!!,
                Integer.parseInt(AccountHelper.account), PhpCurrentTimeUtils.currentTimeMillis(),
                PhpCurrentTimeUtils.currentTimeMillis(),
                if (AccountHelper.getUserInfo()?.isAnchor == true) 201 else 200,
                args.userInfo.isOtherAnchor
            )
        }
    }

    override fun loadData() {
        super.loadData()
        // Anchors load profit settings, other users load evaluation settings.
        if (AccountHelper.getUserInfo()?.isAnchor == true) {
            mViewModel.getProfitSetting()
        } else {
            mViewModel.getEvaluateSetting()
        }
    }

    /**
     * Tells the message service that no session is being viewed while paused, undoing the team
     * session set by the chatUidData observer.
     */
    override fun onPause() {
        super.onPause()
        NIMSDK.getMsgService().setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE,
            SessionTypeEnum.None
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from these three steps are swallowed, so the room logout and engine teardown
        // below still run.
        try {
            mAgoraTimeOutDisposable?.dispose()
            quickRechargePopup.dismiss()
            mOneShotPreDrawListener?.removeListener()
        } catch (_: Exception) {
        }
        logoutRoom()
        // Drops a pending join timeout so it cannot report a dropped call after the fragment is
        // destroyed.
        handler.removeCallbacks(joinTimeOutRunnable)
        ZegoHelper.getInstance().destroyZegoExpressEngine()
        // The static destroy runs only if an Agora engine was created; the field is then cleared
        // so nothing touches the dead engine.
        mRtcEngine?.run {
            RtcEngine.destroy()
        }
        mRtcEngine = null
    }

    /**
     * The engine choice here must match the branches in loginRoom, logoutRoom and switchCamera,
     * which test the same flag.
     */
    private fun initEngine() {
        if (args.userInfo.isOtherAnchor) {
            initializeAgoraEngine()
        } else {
            ZegoHelper.getInstance().initZego()
            ZegoHelper.getInstance().bindZegoEventHandler(mZegoEventHandler)
        }
    }

    private fun switchCamera() {
        if (args.userInfo.isOtherAnchor) {
            mRtcEngine?.switchCamera()
        } else {
            userFrontCamera = !userFrontCamera
            ZegoHelper.getInstance().useFrontCamera(userFrontCamera)
        }
    }

    /**
     * CALL_STATE_CONNECTION triggers the room login. CALL_STATE_CONNECTED_SUCCEED starts listening
     * for gold changes, which is what drives the recharge banner during the call.
     */
    private fun updateCallState(state: Int) {
        when (state) {
            CALL_STATE_CONNECTION -> loginRoom()
            CALL_STATE_CONNECTED_SUCCEED -> Bus.goldChangeEvent().observe(this, ::onGoldChanged)
        }
    }

    private fun loginRoom() {
        if (args.userInfo.isOtherAnchor) {
            joinChannel()
        } else {
            Log.e(
                "callDebug",
                "登录zego  channelID=${mCallViewModel.channelID.value}  channelId=${args.myCallData.channelId}"
            )
            // Each non-null channel id (from CallViewModel and from the call data) triggers its
            // own Zego login with the NIM account.
            mCallViewModel.channelID.value?.let {
                ZegoHelper.getInstance().loginRoom(it, AccountHelper.nim_account)
            }
            args.myCallData.channelId?.let {
                ZegoHelper.getInstance().loginRoom(it, AccountHelper.nim_account)
            }
        }
    }

    private fun logoutRoom() {
        if (args.userInfo.isOtherAnchor) {
            leaveChannel()
        } else {
            ZegoHelper.getInstance().logoutZegoRoom()
        }
    }

    /**
     * Shared end-of-call path for remote leave, stream close and billing failure. It mirrors the
     * hang-up button but sends no hang-up report.
     */
    internal fun onCallerLeave() {
        logoutRoom()
        if (args.userInfo.isOtherAnchor) {
            mViewModel.setStateFinish()
        } else {
            mViewModel.hangUp()
        }
    }

    private fun updateFetchState(fetchState: Boolean) {
        // Passes the view model's loading flag to the adapter, so it knows whether an up-fetch is
        // running.
        mChatAdapter.upFetchModule.isUpFetching = fetchState
    }

    /**
     * Positions from the view model count data items only, so each notify adds headerLayoutCount
     * to reach the adapter position.
     */
    private fun notifyMessageChanged(it: ListState) {
        when (it) {
            is ListState.ItemChanged -> {
                if (it.payLoad != null) {
                    mChatAdapter.notifyItemChanged(
                        it.position + mChatAdapter.headerLayoutCount,
                        it.payLoad!!
                    )
                } else {
                    mChatAdapter.notifyItemChanged(it.position + mChatAdapter.headerLayoutCount)
                }
                LogUtils.d(
                    "ItemChanged",
                    "ItemChanged=" + it.position + " " + mChatAdapter.itemCount + " " + mChatAdapter.getItem(
                        it.position
                    ).content
                )
            }
            is ListState.ItemInserted -> {
                LogUtils.d("ItemChanged", "ItemInserted")
                mChatAdapter.notifyItemInserted(it.position + mChatAdapter.headerLayoutCount)
            }
            is ListState.ItemRangeInserted -> {
                // If the inserted range covers the whole data set (for example start 0, end 20
                // with 20 items), the list was previously empty and is refreshed in full.
                if (it.end - it.start == mChatAdapter.data.size) {
                    mChatAdapter.notifyDataSetChanged()
                } else {
                    mChatAdapter.notifyItemRangeInserted(
                        it.start + mChatAdapter.headerLayoutCount,
                        it.end - it.start
                    )
                }
            }
        }
    }

    /**
     * Each message's attachment JSON is parsed as MsgGift, but only the first gift id is played.
     */
    private fun playGiftAnim(it: List<IMMessage>) {
        val giftIds = it.map { msg ->
            GsonUtils.fromJson(msg.attachStr, MsgGift::class.java).data.gift_id
        }
        binding.giftPlayerView.play(giftIds[0])
    }

    private fun scroll(it: Int) {
        mChatAdapter.headerLayoutCount.run {
            binding.rvMessages.scrollToPosition(it + this)
        }
    }

    internal var isFirstEnter = true
    /**
     * When run: shows the target-offline toast, hangs up, reports a timeout if call_id is present,
     * and records HEART_OUT_TIME.
     */
    internal val joinTimeOutRunnable = Runnable {
        ToastUtils.showShort(StringUtils.getString(R.string.target_offline))
        mViewModel.hangUp()
        args.myCallData.call_id?.run {
            mCallViewModel.callTimeout(
                this,
                Integer.parseInt(AccountHelper.account),
                PhpCurrentTimeUtils.currentTimeMillis(),
                if (AccountHelper.getUserInfo()?.isAnchor == true) -304 else -303,
                args.userInfo.isOtherAnchor
            )
        }
        TATrack.setCallEndReason(TATrack.CallEndReason.HEART_OUT_TIME)
    }

    /**
     * The call is finished only when the countdown reaches zero while the recharge banner is
     * showing, which means the user never topped up.
     */
    private fun setCountDownView(time: Long) {
        binding.tvTimeEnd.text = YahUtils.durationTime2String(time)
        if (time == 0L && binding.llRechargeNow.isVisible) {
            mViewModel.setStateFinish()
            TATrack.setCallEndReason(TATrack.CallEndReason.USER_INSUFFICIENT_BALANCE)
        }
    }

    private fun onGoldChanged(it: GoldChangeEvent) {
        mWalletViewModel.goldChange(it.user_id, it.gold_num)
    }

    private var isGoldEnough: Boolean = false

    private fun userGoldChange(it: Long) {
        // Anchors always count as having enough gold. For others the balance must cover the other
        // user's price: with price 60, a balance of 50 starts the countdown and 60 stops it.
        isGoldEnough = AccountHelper.getUserInfo()?.isAnchor ?: false || it >= args.userInfo.price
        if (!isGoldEnough) {
            endTime = 60000L - getSecond()
            showRechargeLayout()
        }
        if (isGoldEnough) {
            showRechargeJob?.cancel()
            if (binding.llRechargeNow.isVisible) {
                hideRechargeLayout()
            }
        }
    }

    /**
     * Despite the name, this returns milliseconds into the current minute of the chronometer. For
     * example, 135000 ms since base gives 15000, so endTime becomes 45000.
     */
    private fun getSecond(): Long {
        return SystemClock.elapsedRealtime().minus(binding.chronometer.base)
            .rem(60000L)
    }

    internal fun showRechargeLayout() {
        LogUtils.dTag(tag, "endTime = $endTime")
        // Less than a second before the minute ends, the countdown is not started. refreshEndTime
        // waits one second and recomputes the time, which then lands in the next minute: 59500
        // becomes 500 into the next minute, giving 59500 ms left.
        if (endTime < 1000) {
            refreshEndTime()
        } else {
            showRechargeJob?.cancel()
            mViewModel.setCountDown(endTime)
            binding.llRechargeNow.isVisible = true
            binding.btnRechargeNow.setOnClickListener {
                mPayViewModel.getQuickPayGoods()
                TATrack.goldBuyFrom(TATrack.GoldActionFrom.CALLING_CLICK, args.userInfo)
            }
        }
    }

    private fun hideRechargeLayout() {
        endTime = 60000L
        binding.llRechargeNow.isVisible = false
    }

    private fun refreshEndTime() {
        // The delay runs on the IO dispatcher; the recomputation and banner update resume in
        // lifecycleScope, and the job is cancelled with it.
        showRechargeJob = lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(1000L)
            }
            endTime = 60000L - getSecond()
            showRechargeLayout()
        }
    }

    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, binding.vTitle)
    }

    /**
     * Reports a cancel with the given action and click time, and only when call_id is present. The
     * non-anchor (Zego) side also cancels the call in VideoCallViewModel.
     */
    internal fun cancel(action: Int, clickTime: Int) {
        args.myCallData.call_id?.run {
            mCallViewModel.callCancel(
                this,
                Integer.parseInt(AccountHelper.account),
                PhpCurrentTimeUtils.currentTimeMillis(),
                clickTime,
                action,
                args.userInfo.isOtherAnchor
            )
            if (!args.userInfo.isOtherAnchor) {
                mViewModel.cancelCall("${args.userInfo.id}")
            }
        }
    }

    // 实现事件SDK回调 IRtcEngineEventHandler
    private val mRtcEventHandler: RtcEventHandler by lazy { RtcEventHandler(this) }
}
