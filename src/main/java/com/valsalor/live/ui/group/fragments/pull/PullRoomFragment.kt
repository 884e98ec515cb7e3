/*
 * Shows a vertically paged list of live rooms, one page per screen, and plays the room under the
 * viewport through ZegoHelper. The shared VideoGroupViewModel supplies room details, chat, gifts,
 * visitors and payment results. Scroll callbacks from the PullStreamRecyclerView drive the flow:
 * the first layout joins the starting room, each newly visible page switches rooms, and a detached
 * player page leaves its room and stops playback. Room details from the view model start playback
 * or show a ticket, but only for the page at currentShowPosition. Zego commands and stream
 * deletions mark the current room as finished, and onPause and onResume stop and restart playback
 * with the stored room and stream ids.
 */
package com.valsalor.live.ui.group.fragments.pull

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.lxj.xpopup.XPopup
import com.valsalor.live.R
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.LeftRoomEvent
import com.valsalor.live.common.bus.ShowLiveListEvent
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.gift.ILiveGift
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.widget.playlist.IPullRecyclerviewListener
import com.valsalor.live.common.widget.playlist.LiveInfoUIKit
import com.valsalor.live.common.widget.playlist.PullStreamRecyclerView
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.data.LiveAnchor
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.data.Room
import com.valsalor.live.data.VisitorList
import com.valsalor.live.data.ZegoLiveCommand
import com.valsalor.live.databinding.FragmentAnchorRoomListBinding
import com.valsalor.live.databinding.LiveRoomInfoBinding
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.chat.ListState
import com.valsalor.live.ui.group.LiveRoomRankPopupDialog
import com.valsalor.live.ui.group.NotifyPopupDialog
import com.valsalor.live.ui.group.adapter.BlurBitmapPreloadProvider
import com.valsalor.live.ui.group.adapter.ILiveOnClickListener
import com.valsalor.live.ui.group.adapter.LayerUserAdapter
import com.valsalor.live.ui.group.adapter.PullStreamAdapter
import com.valsalor.live.ui.group.fragments.BaseStreamFragment
import com.valsalor.live.ui.group.vm.VideoGroupViewModel
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebTools
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoRoomExtraInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PullRoomFragment : BaseStreamFragment<FragmentAnchorRoomListBinding>() {

    /**
     * These jobs are kept so that switching or clearing a room can cancel lookups still running
     * for the previous page.
     */
    private var requestLiveFinishJob: Job? = null
    private var refreshVisitorJob: Job? = null
    private var switchLiveInfoJob: Job? = null
    /**
     * Adapter index of the first page shown. It is one less than the passed position when a
     * leading banner entry is dropped.
     */
    private var initPosition = 0
    private var mPage = 0
    /**
     * Room and anchor of the page on screen. They are replaced each time matching room details
     * arrive.
     */
    internal var room: Room? = null
    internal var mAnchor: LiveAnchor? = null
    private var mLiveRoomDetail: LiveRoomDetailData? = null
    private var mLiveRoomInfoBinding: LiveRoomInfoBinding? = null
    internal var mLiveInfoView: LiveInfoUIKit? = null
    val mViewModel: VideoGroupViewModel by activityViewModels()

    /**
     * Backing list shared with the stream adapter and the preloader. Every position-based lookup
     * indexes into it, so its order must match the adapter's.
     */
    val anchorUserInfo: MutableList<LiveRoomInfo> = mutableListOf()
    /**
     * Index of the page on screen. fetchBundle sets it first, and onItemVisibleListener updates it
     * after that.
     */
    internal var currentShowPosition = 0

    internal var streamAdapter: PullStreamAdapter? = null

    companion object {

        // Custom command codes received through the Zego room
        val ZEGO_COMMAND_LIVE_FINISH = 400
        val ZEGO_COMMAND_KICK_OUT_SOME_BODY_ = 33334
        val ZEGO_COMMAND_REFRESH_MEMBER = 33333

        /**
         * Packs page, position and list under the same keys that fetchBundle reads back.
         */
        fun create(position: Int, anchorUserInfo: List<LiveRoomInfo>, page: Int): PullRoomFragment {
            return PullRoomFragment().apply {
                arguments = bundleOf(
                    "page" to page,
                    "position" to position,
                    "anchorUserInfo" to anchorUserInfo
                )
            }
        }
    }

    /**
     * fetchBundle must run before createRecyclerView, because the adapter and the first position
     * come from the parsed arguments. The NIM observer and talk status set here are undone in
     * onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            TalkHelper.instance.setTalkStatus(TalkHelper.TALK_START)
            mViewModel.registerNimObserver(true)
            fetchBundle()
            createRecyclerView(recyclerAnchor)
            createLiveInfoView()
            bindAnchorRecyclerViewListener()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnchorRoomListBinding {
        return FragmentAnchorRoomListBinding.inflate(inflater)
    }

    override fun initObserver() {
        super.initObserver()
        mViewModel.apply {
            // Each pay payload from the view model opens the web payment flow.
            paipaiLiveData.observe(this@PullRoomFragment) {
                WebTools.startPay(requireContext(), it)
            }

            giftReceivedLiveData.observe(this@PullRoomFragment) {
                // Gift, message and list-change updates are applied only while the pager is idle.
                // Updates that arrive mid-scroll are skipped rather than queued.
                if (binding.recyclerAnchor.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLiveRoomInfoBinding?.giftPanel?.addGiftItem(it)
                }
            }
            messageListLiveData.observe(this@PullRoomFragment) {
                if (binding.recyclerAnchor.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    mLiveRoomInfoBinding?.rvMessages?.refresh(it)
                }
            }
            notifyChangedLiveData.observe(this@PullRoomFragment) {
                if (binding.recyclerAnchor.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    when (it) {
                        is ListState.ItemChanged -> {
                            if (it.payLoad != null) {
                                mLiveRoomInfoBinding?.rvMessages?.notifyItemChanged(
                                    it.position,
                                    it.payLoad
                                )
                            } else {
                                mLiveRoomInfoBinding?.rvMessages?.notifyItemChanged(it.position)
                            }
                        }

                        is ListState.ItemRangeInserted -> {
                            // Example: start 2 and end 7 give a count of 5. If the message list
                            // then has exactly 5 child views, the whole list is rebound instead of
                            // a range being inserted.
                            val count = it.end - it.start
                            mLiveRoomInfoBinding?.rvMessages?.let { rv ->
                                if (count == rv.childCount) {
                                    rv.notifyDataSetChanged()
                                } else {
                                    rv.notifyItemRangeInserted(it.start, it.end)
                                }
                            }
                        }

                        is ListState.ItemInserted -> {
                            mLiveRoomInfoBinding?.rvMessages?.notifyItemInserted(it.position)
                        }
                    }
                }
            }
            liveRoomDetailLiveData.observe(this@PullRoomFragment) { liveRoomDetailData ->
                mLiveInfoView?.stopLoading()
                // Only apply details that belong to the room currently on screen
                if (liveRoomDetailData?.room?.live_num == currentShowPosition.run { anchorUserInfo[this].live_num }) {
                    liveRoomDetailData?.run {
                        // Remembering this live number lets the next switchLiveRoom call tell the
                        // view model which room is being left.
                        lastLiveNum = room?.live_num ?: ""
                        mLiveRoomDetail = this
                        mAnchor = this.anchor
                        this@PullRoomFragment.room = this.room
                        mLiveInfoView?.bindData(this)
                        mLiveRoomInfoBinding?.rvMessages?.setAnchorId(anchor?.user_id)
                        room?.run {
                            mViewModel.clearUnreadCount()
                            mViewModel.joinTeamChat(this.talk_room_id)
                            // Recording the room here is what later lets leftRoom and
                            // getLiveNumByStreamId act on it.
                            keepRoomList.add(this.live_num!!)
                            visitor_list?.let {
                                refreshVisitorUserList(it)
                            }
                            // Paid rooms show a ticket first instead of playing
                            if ((this.price?.toFloat() ?: 0f) > 0f) {
                                mLiveInfoView?.showTicket(this.price.toString())
                            } else {
                                play(this.stream_room_id!!, this.stream_id!!)
                            }
                        }
                    }
                    sendSystemMessage(liveRoomDetailData?.system_notice ?: "")
                }
            }
            leftLiveRoom.observe(this@PullRoomFragment) {
                if (!it.isNullOrEmpty()) {
                    // Keeps keepRoomList in step with the rooms the view model reports as left.
                    keepRoomList.remove(it)
                }
            }
            visitorList.observe(this@PullRoomFragment) {
                if (it != null) {
                    refreshVisitorUserList(it)
                }
            }

            // The same lazily built recharge popup is reused. Each goods list replaces its bag
            // before it is shown, and a true charge result dismisses it.
            goodsListData.observe(this@PullRoomFragment) {
                val popupView = XPopup.Builder(requireContext())
                    .asCustom(
                        quickRechargePopup.apply { setBag(it) }
                    )
                popupView.show()
            }

            charge.observe(this@PullRoomFragment) {
                if (it == true) {
                    quickRechargePopup.dismiss()
                }
            }

            // Follow taps from adapter pages go to the same attentionUser call that the overlay
            // uses.
            streamAdapter?.setMILiveOnClickListener(object :
                ILiveOnClickListener {
                override fun onFollowClicked(userId: String, isFollow: Boolean) {
                    mViewModel.attentionUser(userId.toInt(), isFollow)
                }

                // Asks another screen, through the bus, to show the live list, then closes this
                // activity.
                override fun onWatchOtherAnchorListener() {
                    Bus.showLiveEvent().post(ShowLiveListEvent())
                    activity?.finish()
                }
            })

            liveFinishLiveData.observe(this@PullRoomFragment) { liveUserInfoData ->
                liveUserInfoData?.run {
                    fixLiveField(liveUserInfoData)
                    // The finish data is stored on the page on screen and that item is rebound, so
                    // the adapter can render the finished state for it.
                    anchorUserInfo[currentShowPosition].mLiveUserInfoData = liveUserInfoData
                    anchorUserInfo[currentShowPosition].isLiveFinish = true
                    streamAdapter?.notifyItemChanged(currentShowPosition)
                }
            }

            liveAnchorData.observe(this@PullRoomFragment) {
                // Further pages loaded by requestListData are appended to the adapter.
                streamAdapter?.loadMore(it?.list as MutableList<LiveRoomInfo>?)
            }

            vipRechargeData.observe(this@PullRoomFragment) {
                BottomVIPBuyFragment().show(childFragmentManager)
            }

            joinLiveSuccess.observe(this@PullRoomFragment) {
                if (it == true) {
                    mLiveInfoView?.hideTicket()
                    // After a successful ticket payment, playback starts with the stored room ids.
                    // Empty strings are passed when no room is known.
                    play(room?.stream_room_id ?: "", room?.stream_id ?: "")
                }
            }
        }
    }

    /**
     * Fills in is_follow and user_role from their alternate fields when the response leaves them
     * unset. For example, follow 1 with is_follow null gives is_follow true.
     */
    private fun fixLiveField(liveUserInfoData: LiveUserInfoData) {
        if (liveUserInfoData.is_follow == null) {
            liveUserInfoData.is_follow = (liveUserInfoData.follow == 1)
        }
        if (liveUserInfoData.user_role.isNullOrEmpty()) {
            liveUserInfoData.user_role = liveUserInfoData.user_role_ids
        }
    }

    /**
     * inGroupRoom guards play and stop, so login and stream start happen once per room. The room
     * and stream ids survive stop, which lets onResume replay.
     */
    private var inGroupRoom = false
    private var currentRoomId = ""
    private var currentStreamId = ""
    private var lastLiveNum = ""

    private fun fetchBundle() {
        // Missing or mistyped arguments give an empty list.
        anchorUserInfo.addAll((arguments?.getSerializable("anchorUserInfo") as? MutableList<LiveRoomInfo>)
            ?: listOf())
        mPage = arguments?.getInt("page") ?: 0
        // A leading banner entry is dropped and the position shifted down. For example, position 3
        // over a list whose first item is a banner becomes index 2 in the trimmed list.
        if (anchorUserInfo.size > 1 && anchorUserInfo[0].bannerData != null) {
            anchorUserInfo.removeAt(0)
            initPosition = (arguments?.getInt("position") ?: 0) - 1
        } else {
            initPosition = arguments?.getInt("position") ?: 0
        }
        currentShowPosition = initPosition
        // The page number is handed to the view model so that later requestListData calls continue
        // from it.
        mViewModel.bindAnchorListPageNo(mPage)
    }

    /**
     * PagerSnapHelper makes the vertical linear list settle on one page at a time.
     */
    private fun createRecyclerView(recyclerView: PullStreamRecyclerView) {
        recyclerView.apply {
            resetCurPosition(initPosition)
            layoutManager = LinearLayoutManager(requireContext())
            streamAdapter = PullStreamAdapter(anchorUserInfo, requireContext())
            adapter = streamAdapter
            val snapHelper = PagerSnapHelper()
            createPreLoad(recyclerView)
            snapHelper.attachToRecyclerView(this)
        }
    }

    private fun createPreLoad(rv: RecyclerView) {
        // Glide preloads up to 10 items ahead at a fixed 150 by 100 dp each. The blur bitmap
        // models are built from the same list the adapter shows.
        val sizeProvider = FixedPreloadSizeProvider<String>(150.dp, 100.dp)
        val modelProvider = BlurBitmapPreloadProvider(requireContext(), anchorUserInfo)
        val preloader = RecyclerViewPreloader<String>(
            this,
            modelProvider,
            sizeProvider,
            10
        )
        rv.addOnScrollListener(preloader)
    }

    private fun bindAnchorRecyclerViewListener() {
        binding.recyclerAnchor.apply {
            // Callback order drives the room lifecycle: doFirstLayoutFinish joins the first room,
            // onItemVisibleListener switches rooms, and onPlayerDetachedFromWindow leaves and
            // stops.
            mIPullRecyclerviewListener = (object : IPullRecyclerviewListener {
                override fun onScrollStateListener(state: Int) {
                }

                override fun onItemVisibleListener(position: Int) {
                    currentShowPosition = position
                    mLiveInfoView?.startLoading()
                    switchLiveRoom()
                }

                override fun onLoadMoreListener(position: Int) {
                    mViewModel.requestListData()
                }

                override fun doFirstLayoutFinish(position: Int) {
                    // Seeds lastLiveNum so that the first swipe can switch away from this room.
                    lastLiveNum = anchorUserInfo[position].live_num!!
                    mLiveInfoView?.setGoneExceptLoading()
                    mLiveInfoView?.startLoading()
                    joinLiveRoom()
                }

                override fun onPlayerDetachedFromWindow(position: Int) {
                    leftRoom(anchorUserInfo[position].live_num!!)
                    // stop must run before the next page plays, because play does nothing while
                    // inGroupRoom is still true.
                    stop()
                    mLiveInfoView?.clearViewStatus()
                    clearLiveInfo()
                }
            })
        }
    }

    // Live numbers of the rooms that were joined and not yet left
    private val keepRoomList = mutableListOf<String>()

    /**
     * Only rooms recorded as joined are left. The team chat quit uses the talk room id from the
     * last applied room details.
     */
    private fun leftRoom(roomNum: String) {
        if (keepRoomList.contains(roomNum)) {
            mViewModel.leftRoom(roomNum)
            mLiveRoomDetail?.room?.talk_room_id?.let {
                mViewModel.quitTeamChat(it)
            }
        }
    }

    private fun sendSystemMessage(systemNotice: String?) {
        systemNotice?.let {
            mLiveInfoView?.binding?.rvMessages?.addMessage(mViewModel.buildSystemMessage(it))
        }
    }

    /**
     * The overlay view is created here and handed to the list, and its binding is cached for the
     * observers above.
     */
    private fun createLiveInfoView() {
        binding.recyclerAnchor.let { listView ->
            mLiveInfoView = LiveInfoUIKit(requireContext())
            listView.bindLiveInfoView(mLiveInfoView!!)
            mLiveInfoView?.binding?.let {
                mLiveRoomInfoBinding = it
                applyLiveInfoData(it)
            }
        }
    }

    private fun applyLiveInfoData(infoBinding: LiveRoomInfoBinding) {
        // Taps on a message author, a gift entry, the info area and the rank list all open the
        // same user dialog.
        mLiveInfoView?.binding?.rvMessages?.onUserInfoClickedListener = {
            it?.run {
                showUserInfoDialog(this)
            }
        }
        infoBinding.apply {
            giftPanel.bindOnGiftClickListener {
                L.e("it===>>>$it")
                showUserInfoDialog(it)
            }
            clInfo.debounceClick {
                mAnchor?.user_id?.run {
                    showUserInfoDialog(this)
                }
            }
            close.debounceClick {
                requireActivity().finish()
            }
            rvUser.init(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false),
                mLayerUserAdapter)

            // Follow always sends true for the anchor, and a missing anchor id becomes 0.
            follow.onFollowListener = {
                mViewModel.attentionUser(mAnchor?.user_id?.toInt() ?: 0, true)
            }

            ivSendGift.debounceClick {
                Gift2Dialog().setGiftListener(ApplyLiveInfoGiftSendHandler(this@PullRoomFragment))
                    .setRechargeListener(ApplyLiveInfoQuickPayHandler(this@PullRoomFragment))
                    .show(parentFragmentManager, "liveGiftDialog")
            }

            ivPublishAd.debounceClick {
                XPopup.Builder(requireContext())
                    .asCustom(NotifyPopupDialog(requireContext(), mLiveRoomDetail?.room?.notice))
                    .show()
            }

            rankClickCover.debounceClick {
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .enableDrag(true)
                    .isViewMode(true)
                    .asCustom(
                        LiveRoomRankPopupDialog(
                            requireContext(),
                            room?.live_num ?: "",
                            ApplyLiveInfoUserClickHandler(this@PullRoomFragment)
                        )
                    )
                    .show()
            }

            inputResizeView.sendMessage = {
                mViewModel.sendMessage(it)
            }

            inputResizeView.messageCache = {
                mLiveInfoView?.inputTextCache(it)
            }

            liveTickView.setOnSwipeNextListener {
                // Skipping a ticket scrolls to the next page, which then triggers the normal
                // visibility switch.
                binding.recyclerAnchor.smoothScrollToPosition(currentShowPosition + 1)
            }

            liveTickView.setPayTicketForLive {
                // The price is truncated to whole units, so a price of 9.9 becomes 9. A missing
                // price or live record gives 0 or an empty string.
                mViewModel.payForLive(anchorUserInfo[currentShowPosition].live_num, room?.live_record?:"", room?.price?.toFloat()?.toInt() ?: 0)
            }
        }
    }

    override fun provideIZegoEventHandler(): IZegoEventHandler {
        return object : IZegoEventHandler() {

            override fun onIMRecvCustomCommand(
                roomID: String?,
                fromUser: ZegoUser?,
                command: String?
            ) {
                super.onIMRecvCustomCommand(roomID, fromUser, command)
                // The custom command text is parsed as JSON into ZegoLiveCommand before it is
                // dispatched.
                val zegoLiveCommand = GsonUtils.fromJson(command, ZegoLiveCommand::class.java)
                dispatchZegoCommand(zegoLiveCommand)
                L.e("onIMRecvCustomCommand roomID==>$roomID command==>$command fromUser==>$fromUser")
            }

            override fun onRoomStreamUpdate(
                roomID: String?,
                updateType: ZegoUpdateType?,
                streamList: ArrayList<ZegoStream>?
            ) {
                super.onRoomStreamUpdate(roomID, updateType, streamList)
                // A deleted stream is handled the same way as a live-finish command for the room
                // being played.
                if (updateType == ZegoUpdateType.DELETE) {
                    L.e("onRoomStreamUpdate  群聊id=${anchorUserInfo[currentShowPosition].live_num}  roomId:$roomID")
                    anchorLiveFinish(getLiveNumByStreamId(currentRoomId))
                }
            }

            override fun onRoomExtraInfoUpdate(
                roomID: String?,
                roomExtraInfoList: ArrayList<ZegoRoomExtraInfo>?
            ) {
                super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList)
                L.e("onRoomExtraInfoUpdate")
            }

            override fun onPlayerRecvAudioFirstFrame(streamID: String?) {
                super.onPlayerRecvAudioFirstFrame(streamID)
            }

            override fun onPlayerRecvVideoFirstFrame(streamID: String?) {
                super.onPlayerRecvVideoFirstFrame(streamID)
            }
        }
    }

    private fun joinLiveRoom() {
        mViewModel.getLiveRoomInfo(
            anchorUserInfo[currentShowPosition].live_num
        )
    }

    /**
     * Cancelling both jobs first keeps a pending finish lookup or room switch for the previous
     * page from applying to the new one.
     */
    private fun switchLiveRoom() {
        try {
            requestLiveFinishJob?.cancel()
            switchLiveInfoJob?.cancel()
        } catch (e: Exception) {
            // a failed cancel must not stop the switch below
        } finally {
            switchLiveInfoJob = lifecycleScope.launch {
                // When there is no earlier room to switch from, the target room is joined
                // directly.
                if (lastLiveNum.isNotEmpty()) {
                    mViewModel.switchLiveRoomInfo(
                        lastLiveNum,
                        anchorUserInfo[currentShowPosition].live_num
                    )
                } else {
                    joinLiveRoom()
                }
            }
        }
    }

    private fun refreshVisitorUserList(visitor: VisitorList) {
        // The visitor strip shows the head images together with the total count reported by the
        // server.
        mLayerUserAdapter.refresh(visitor.head_img_url, visitor.count)
    }

    private val mLayerUserAdapter: LayerUserAdapter by lazy {
        LayerUserAdapter(
            requireContext(),
            mutableListOf(),
            0
        )
    }

    private val quickRechargePopup: QuickRechargePopup by lazy {
        QuickRechargePopup(
            requireContext()
        ).setSubmitListener(QuickRechargeGoodsHandler(this))
    }

    /**
     * Loading is shown before the request starts, and UserInfoDialogCollector receives each
     * emitted result.
     */
    fun showUserInfoDialog(userId: String) {
        lifecycleScope.launch {
            showLoading()
            mViewModel.requestLiveUserInfo(userId).collect(UserInfoDialogCollector(this@PullRoomFragment))
        }
    }

    /**
     * Resets the overlay between pages, so the next room starts without follow state, visitors or
     * pending jobs.
     */
    private fun clearLiveInfo() {
        mLiveRoomInfoBinding?.follow?.apply {
            resetInitState()
        }
        mLayerUserAdapter.clear()
        switchLiveInfoJob?.cancel()
        requestLiveFinishJob?.cancel()
        mLiveInfoView?.clear()
    }

    /**
     * Logs into the Zego room under nim_env followed by the account. It then renders the stream
     * into the list's single player view, cropped to fill.
     */
    private fun play(roomId: String, streamId: String) {
        if (!inGroupRoom) {
            this.currentRoomId = roomId
            this.currentStreamId = streamId
            ZegoHelper.getInstance()
                .loginRoom(roomId, AccountHelper.nim_env + AccountHelper.account)
            ZegoHelper.getInstance()
                .startPlayingStream(streamId, ZegoCanvas(binding.recyclerAnchor.player).apply {
                    viewMode = ZegoViewMode.ASPECT_FILL
                })
            inGroupRoom = true
        }
    }

    private fun refreshVisitor() {
        refreshVisitorJob = lifecycleScope.launch {
            mViewModel.refreshUserRanks(anchorUserInfo[currentShowPosition].live_num)
        }
    }

    /**
     * Returns the first joined live number found as a substring of the given id, or null when none
     * matches. For example, id "abc123" with joined numbers ["123"] gives "123".
     */
    private fun getLiveNumByStreamId(streamId: String): String? {
        keepRoomList.forEach {
            if (streamId.contains(it)) {
                return it
            }
        }
        return null
    }

    private fun showReportDialog() {
        lifecycleScope.launch {
            showLoading()
            mViewModel.getComplaintTypeConfig().collect(ReportDialogCollector(this@PullRoomFragment))
        }
    }

    /**
     * Replays only if a room was played before and stop has since run, for example after onPause.
     */
    override fun onResume() {
        super.onResume()
        if (currentRoomId.isNotEmpty() && !inGroupRoom) {
            play(currentRoomId, currentStreamId)
        }
        isFragmentViewInit
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops playback but keeps the room ids, and it clears the unread count for the
        // chat.
        if (currentRoomId.isNotEmpty() && inGroupRoom) {
            stop()
            mViewModel.clearUnreadCount()
        }
    }

    /**
     * Commands are ignored once the fragment has no activity. A member refresh carrying this
     * user's own id is skipped, and a kick-out closes the screen only when it names this user.
     */
    private fun dispatchZegoCommand(zegoLiveCommand: ZegoLiveCommand) {
        if (activity != null) {
            when (zegoLiveCommand.code) {
                ZEGO_COMMAND_REFRESH_MEMBER -> {
                    if (zegoLiveCommand.data?.user_id != AccountHelper.getUserInfo()?.id?.toString()) {
                        refreshVisitor()
                    }
                }
                ZEGO_COMMAND_KICK_OUT_SOME_BODY_ -> {
                    if (zegoLiveCommand.data?.user_id == AccountHelper.getUserInfo()?.id?.toString()) {
                        ToastUtils.showShort(getString(R.string.text_was_be_kick_out))
                        requireActivity().finish()
                    }
                }
                ZEGO_COMMAND_LIVE_FINISH -> {
                    anchorLiveFinish(getLiveNumByStreamId(currentRoomId))
                }
            }
        }
    }

    /**
     * Leaves the finished room if it was joined. The finish lookup runs only when that room is the
     * one on screen, and its job is kept so a later switch can cancel it.
     */
    private fun anchorLiveFinish(roomId: String?) {
        L.e("退出房间id :$roomId")
        roomId?.run {
            leftRoom(this)
        }
        if (roomId == anchorUserInfo[currentShowPosition].live_num) {
            requestLiveFinishJob = lifecycleScope.launch {
                mViewModel.requestLiveUserInfo(mAnchor?.user_id ?: "")
                    .collect(PullRoomFragmentAnchorLiveFinishCollector(roomId, this@PullRoomFragment))
            }
        }
    }

    /**
     * Always stops the loading view, but logs out and stops the stream only while a room is
     * playing.
     */
    private fun stop() {
        mLiveInfoView?.stopLoading()
        if (inGroupRoom) {
            ZegoHelper.getInstance().loginOutRoomOnly(currentRoomId)
            ZegoHelper.getInstance().stopPlayingStreamOnly(currentStreamId)
            inGroupRoom = false
        }
    }

    /**
     * Hides the player, removes the list's children and listeners, and drops the overlay
     * references, so the observers find null afterwards.
     */
    private fun releaseMMLink() {
        binding.recyclerAnchor.player.visibility = View.GONE
        binding.recyclerAnchor.removeAllViews()
        binding.recyclerAnchor.removeAllListener()
        mLiveRoomInfoBinding = null
        mLiveInfoView?.release()
        mLiveInfoView = null
    }

    override fun onDestroy() {
        // The leave event carries the live number of the page on screen and the talk room id, or
        // "0" when no details arrived. It is posted before the views are released.
        Bus.leaveRoomEvent().post(
            LeftRoomEvent(
                anchorUserInfo[currentShowPosition].live_num,
                mLiveRoomDetail?.room?.talk_room_id ?: "0"
            )
        )
        releaseMMLink()
        mViewModel.registerNimObserver(false)
        super.onDestroy()
        TalkHelper.instance.setTalkStatus(TalkHelper.TALK_FREE)
    }

}
