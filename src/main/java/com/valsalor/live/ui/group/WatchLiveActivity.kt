/*
 * Plays a vertically paged list of live rooms one at a time and drives the overlay, chat, gifts,
 * tickets and lucky-gift wins for the room on screen. Intent extras fill anchorInfoList, and the
 * paging RecyclerView reports which position became visible. The view model is then asked for that
 * room's detail, and the detail observer binds the overlay, joins the team chat and either shows a
 * ticket or starts Zego playback. currentShowPosition, anchorInfoList, keepRoomList and the
 * inGroupRoom, roomId and streamId fields are shared by all these paths. Zego commands and bus
 * events arrive on their own and are matched against the visible room, and teardown is guarded by
 * isReleased.
 */
package com.valsalor.live.ui.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nimlib.sdk.RequestCallback
import com.valsalor.live.R
import com.valsalor.live.common.base.activity.SmartBaseActivity
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.bus.LeftRoomEvent
import com.valsalor.live.common.bus.ShowLiveListEvent
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.gift.LiveGiftModel
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.popup.ToFollowDialog
import com.valsalor.live.common.storage.MMConfigStorage
import com.valsalor.live.common.widget.playlist.FloatLuckyGiftPanel
import com.valsalor.live.common.widget.playlist.IPullRecyclerviewListener
import com.valsalor.live.common.widget.playlist.LiveInfoUIKit
import com.valsalor.live.common.widget.playlist.PullStreamRecyclerView
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.data.LiveAnchor
import com.valsalor.live.data.LiveCode1004
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.data.Room
import com.valsalor.live.data.VisitorList
import com.valsalor.live.data.ZegoLiveCommand
import com.valsalor.live.databinding.ActivityGroupStreamBinding
import com.valsalor.live.databinding.LiveRoomInfoBinding
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.chat.ListState
import com.valsalor.live.ui.group.adapter.BlurBitmapPreloadProvider
import com.valsalor.live.ui.group.adapter.ILiveOnClickListener
import com.valsalor.live.ui.group.adapter.LayerUserAdapter
import com.valsalor.live.ui.group.adapter.PullStreamAdapter
import com.valsalor.live.ui.group.vm.LuckyGiftsQueue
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
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 观看直播
 */
class WatchLiveActivity : SmartBaseActivity<ActivityGroupStreamBinding, VideoGroupViewModel>() {

    /**
     * True between play and stop. It keeps play from logging into a second Zego room and tells
     * stop and onPause whether there is anything to tear down.
     */
    private var inGroupRoom = false

    /**
     * A single overlay is created in initView and rebound for each room rather than recreated.
     * releaseMemoryLink sets it to null, which is why every access uses a safe call.
     */
    var mLiveInfoView: LiveInfoUIKit? = null

    /**
     * Coroutine that fetches the anchor's info after a finish signal. switchLiveRoom and
     * clearLiveInfo cancel it so a late result cannot land on another room.
     */
    private var requestLiveFinishJob: Job? = null

    /**
     * Start index from the intent. fetchBundle lowers it when entries before it are dropped, and
     * createRecyclerView then hands it to the RecyclerView.
     */
    private var initPosition = 0
    /**
     * Index into anchorInfoList of the room on screen. Nearly every handler reads anchorInfoList
     * at this index, so it has to stay inside the list's bounds.
     */
    internal var currentShowPosition = 0

    /**
     * Set when a new page becomes visible and cleared when that room's detail arrives. While it is
     * set, incoming gift animations are dropped.
     */
    private var isChecking = false

    /**
     * The same binding as mLiveInfoView.binding, cached at creation. It is null after
     * releaseMemoryLink.
     */
    private var mLiveRoomInfoBinding: LiveRoomInfoBinding? = null

    companion object {

        /**
         * Starts the activity with a list of rooms, the index to show first and the page number
         * used for loading more. The list goes into the bundle as Serializable, and fetchBundle
         * reads it back as a MutableList.
         */
        fun joinRoom(context: Context, position: Int, page: Int, anchorUserInfo: List<LiveRoomInfo>) {
            val intent = Intent(context, WatchLiveActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("page", page)
            bundle.putSerializable("anchorUserInfo", anchorUserInfo as Serializable?)
            bundle.putInt("position", position)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Starts the activity for one room known only by its live number. fetchBundle then builds
         * a one-entry list whose other fields are empty strings.
         */
        fun joinRoom(context: Context, liveNum: String) {
            L.e("跳转进去直播房间")
            val intent = Intent(context, WatchLiveActivity::class.java)
            val bundle = Bundle()
            bundle.putString("live_num", liveNum)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /**
         * Wraps one room in a single-element list and opens it at position 0, page 0.
         */
        fun joinRoom(context: Context, mLiveRoomInfo: LiveRoomInfo) {
            val list: MutableList<LiveRoomInfo> = ArrayList()
            list.add(mLiveRoomInfo)
            joinRoom(context, 0, 0, list)
        }

        /**
         * Values of the code field in Zego custom-command JSON, matched in onIMRecvCustomCommand
         * and dispatchZegoCommand.
         */
        const val ZEGO_COMMAND_REFRESH_MEMBER = 33333
        /**
         * 踢人
         */
        const val ZEGO_COMMAND_KICK_OUT_SOME_BODY_ = 33334
        /**
         * 锁了房间
         */
        const val ZEGO_COMMAND_LIVE_ROOM_LOCKED = 34333
        /**
         * 直播结束
         */
        const val ZEGO_COMMAND_LIVE_FINISH = 400
        /**
         * 直播池刷新当前幸运礼物数量
         */
        const val ZEGO_COMMAND_LIVE_POOL_REFRESH = 1004
    }

    /**
     * Marks the talk state as started, initialises the Zego engine and installs the event handler
     * whose callbacks feed the command dispatch and finish handling below.
     */
    private fun initZego() {
        TalkHelper.instance.setTalkStatus(TalkHelper.TALK_START)
        //注册SDK
        ZegoHelper.getInstance().initZego(true)
        ZegoHelper.getInstance().bindZegoEventHandler(object : IZegoEventHandler() {

            // Each command is a JSON string. A pool-refresh code only updates the lucky-count
            // label, showing 0 when num is absent. Every other code is parsed as ZegoLiveCommand
            // and dispatched. Parse errors are logged and swallowed, so a malformed message never
            // reaches dispatch.
            override fun onIMRecvCustomCommand(roomID: String, fromUser: ZegoUser, command: String) {
                super.onIMRecvCustomCommand(roomID, fromUser, command)
                try {
                    if (JsonUtils.getInt(command, "code") == ZEGO_COMMAND_LIVE_POOL_REFRESH) {
                        this@WatchLiveActivity.mLiveInfoView?.binding?.tvLucky?.let {
                            val liveCode1004 = GsonUtils.fromJson(command, LiveCode1004::class.java)
                            it.text = (liveCode1004.data?.num ?: 0L).toString()
                        }
                    } else {
                        val zegoData = GsonUtils.fromJson(command, ZegoLiveCommand::class.java)
                        dispatchZegoCommand(zegoData)
                    }
                } catch (e: Exception) {
                    L.e("zego消息解析异常:$e")
                }
                L.e("onIMRecvCustomCommand roomID==>$roomID command==>$command fromUser==>$fromUser")
            }

            // Only stream deletions are acted on. They are handled like a live-finish command: the
            // live number comes from the activity's current roomId field, matched against
            // keepRoomList.
            override fun onRoomStreamUpdate(roomID: String, updateType: ZegoUpdateType, streamList: ArrayList<ZegoStream>) {
                super.onRoomStreamUpdate(roomID, updateType, streamList)
                L.e("onRoomStreamUpdate  群聊id=${anchorInfoList[currentShowPosition].live_num}  roomId:$roomID")
                if (updateType == ZegoUpdateType.DELETE) {
                    anchorLiveFinish(getLiveNumByStreamId(roomId))
                }
            }

            override fun onRoomExtraInfoUpdate(roomID: String, roomExtraInfoList: ArrayList<ZegoRoomExtraInfo>) {
                super.onRoomExtraInfoUpdate(roomID, roomExtraInfoList)
            }

            override fun onPlayerRecvAudioFirstFrame(streamID: String) {
                super.onPlayerRecvAudioFirstFrame(streamID)
            }

            override fun onPlayerRecvVideoFirstFrame(streamID: String) {
                super.onPlayerRecvVideoFirstFrame(streamID)
                L.e("streamID===>>${streamID}")
            }
        })
    }

    /**
     * Page number of the list passed in. It is handed to the view model so that load-more
     * continues from there.
     */
    private var page: Int = 0

    /**
     * The adapter is built over this same list object, so inserts here change which room each
     * adapter position shows.
     */
    var anchorInfoList: MutableList<LiveRoomInfo> = ArrayList()

    /**
     * Zego room and stream last passed to play. stop keeps them, so onResume can restart the same
     * stream.
     */
    private var roomId: String = ""
    private var streamId: String = ""

    /**
     * 上一个直播id
     */
    private var lastLiveNum: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Zego setup runs ahead of super.onCreate and ahead of the activity's own setup.
        initZego()
        super.onCreate(savedInstanceState)
    }

    /**
     * Order matters here. fetchBundle fills anchorInfoList and initPosition before
     * createRecyclerView uses them, and the page listener is attached only after the overlay
     * exists.
     */
    override fun initView() {
        mViewModel.registerNimObserver(true)
        fetchBundle()
        val recyclerAnchor = mBinding.recyclerAnchor
        createRecyclerView(recyclerAnchor)
        // createLiveInfoView returns Unit, so the run block always executes and the page listener
        // is always bound.
        createLiveInfoView()?.run {
            bindAnchorRecyclerViewListener()
        }
    }

    /**
     * 配置直播信息界面
     */
    private fun createLiveInfoView() {
        // Created once per activity and shared by every page.
        mLiveInfoView = LiveInfoUIKit(this)
        mBinding.recyclerAnchor.bindLiveInfoView(mLiveInfoView!!)

        mLiveRoomInfoBinding = mLiveInfoView?.binding
        applyLiveInfoData(mLiveRoomInfoBinding as LiveRoomInfoBinding)
    }

    /**
     * Wires each overlay control once. The handlers read mAnchor, room and currentShowPosition at
     * tap time, so they act on whichever room is bound when tapped.
     */
    private fun applyLiveInfoData(mLiveRoomInfoBinding: LiveRoomInfoBinding) {
        mLiveInfoView?.binding?.rvMessages?.onUserInfoClickedListener = {
            it?.run {
                showUserInfoDialog(this)
            }
        }
        mLiveRoomInfoBinding.giftPanel.bindOnGiftClickListener {
            L.e("it===>>>$it")
            showUserInfoDialog(it)
        }
        mLiveRoomInfoBinding.clInfo.debounceClick {
            // Ignored until a room detail has supplied an anchor.
            if (mAnchor?.user_id == null) return@debounceClick
            showUserInfoDialog(mAnchor?.user_id!!)
        }
        mLiveRoomInfoBinding.close.debounceClick {
            finish()
        }
        mLiveRoomInfoBinding.rvUser.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mLiveRoomInfoBinding.rvUser.adapter = mLayerUserAdapter

        // Follows the current anchor. A missing user_id is sent as 0.
        mLiveRoomInfoBinding.follow.onFollowListener = {
            mViewModel.attentionUser(mAnchor?.user_id?.toInt() ?: 0, true)
        }

        mLiveRoomInfoBinding.ivSendGift.debounceClick {
            // A new gift dialog is built on each tap. The send callback reads room when a gift is
            // sent, not when the dialog opened.
            mGift2Dialog = Gift2Dialog(true).setGiftListener { gift, count, receiverId ->
                mViewModel.sendGift(gift, room?.live_num, room?.live_record, gift.giftId, count, receiverId)
            }
                    .setRechargeListener(QuickPayGoodsAction(this))
            mGift2Dialog?.show(supportFragmentManager, "liveGiftDialog")
        }
        mLiveRoomInfoBinding.ivPublishAd.debounceClick {
            XPopup.Builder(this)
                    .keepScreenOn(true)
                    .asCustom(NotifyPopupDialog(this, mLiveRoomDetail?.room?.notice))
                    .show()
        }
        // The rank popup is keyed by the current live number, or by an empty string before any
        // detail arrives. Tapping a user in it opens the same info dialog as the avatars.
        mLiveRoomInfoBinding.rankClickCover.debounceClick {
            XPopup.Builder(this)
                    .keepScreenOn(true)
                    .isDestroyOnDismiss(true)
                    .enableDrag(true)
                    .isViewMode(true)
                    .asCustom(LiveRoomRankPopupDialog(this, room?.live_num
                            ?: "") { userId ->
                        showUserInfoDialog(userId)
                    })
                    .show()
        }
        mLiveRoomInfoBinding.inputResizeView.sendMessage = {
            mViewModel.sendMessage(it)
        }
        mLiveRoomInfoBinding.inputResizeView.messageCache = { content ->
            mLiveInfoView?.inputTextCache(content)
        }

        // At the last entry there is nothing to scroll to, so the live list is shown through the
        // bus and this screen closes. Otherwise the list scrolls to the next page.
        mLiveRoomInfoBinding.liveTickView.setOnSwipeNextListener {
            if (currentShowPosition < anchorInfoList.size - 1) {
                mBinding.recyclerAnchor.smoothScrollToPosition(currentShowPosition + 1)
            } else {
                Bus.showLiveEvent().post(ShowLiveListEvent())
                finish()
            }
        }
        // The price arrives as a string and is parsed as a float, then truncated, so a price of
        // "9.9" pays 9. A missing room or price sends 0.
        mLiveRoomInfoBinding.liveTickView.setPayTicketForLive {
            mViewModel.payForLive(anchorInfoList[currentShowPosition].live_num, room?.live_record
                    ?: "", room?.price?.toFloat()?.toInt() ?: 0)
        }
        // A win in the room already on screen is ignored. For any other room, the view model is
        // asked to look that room up, and luckyRoomDetailLiveData in initObserve restarts the
        // activity on it.
        mLiveRoomInfoBinding.luckGiftPanel.setOnFloatLuckyClickListener(object : FloatLuckyGiftPanel.OnFloatLuckyClick {
            override fun onFloatLuckyClickListener(data: LuckyWinningData) {
                if (data.live_num == anchorInfoList[currentShowPosition].live_num) {
                    return
                }
                mViewModel.joinLuckyLiveRoomInfo(data.live_num ?: "")
            }
        })
        // Sends one of the tapped lucky gift with no receiver id.
        mLiveRoomInfoBinding.luckGiftUIKit.onItemClickListener = {
            mViewModel.sendGift(it, room?.live_num, room?.live_record, it.giftId, 1, null)
        }
    }

    /**
     * Performs the same lookup as tapping a floating lucky win, for callers that hold only a live
     * number.
     */
    override fun switchApplyLiveRoom(live_num: String) {
        mViewModel.joinLuckyLiveRoomInfo(live_num)
    }

    /**
     * Horizontal strip of visitor avatars. It is filled from room detail and visitorList and
     * cleared when a page detaches.
     */
    private val mLayerUserAdapter: LayerUserAdapter by lazy {
        LayerUserAdapter(this, ArrayList(), 0)
    }

    /**
     * Built once and reused each time goodsListData delivers goods. Dismissing it hides the
     * loading indicator, and a successful charge closes it.
     */
    private val quickRechargePopup: QuickRechargePopup by lazy {
        QuickRechargePopup(this).setDismiss {
            hideLoading()
        }.setSubmitListener(SubPaiPaiHandler(this))
    }
    var streamAdapter: PullStreamAdapter? = null

    /**
     * Maps page events to room changes. doFirstLayoutFinish joins the first room,
     * onItemVisibleListener switches to a newly snapped room, and onPlayerDetachedFromWindow tears
     * down the room that scrolled away.
     */
    private fun bindAnchorRecyclerViewListener() {
        mBinding.recyclerAnchor.mIPullRecyclerviewListener = (object : IPullRecyclerviewListener {
            override fun onItemVisibleListener(position: Int) {
                // Assigned before switchLiveRoom runs, because switchLiveRoom reads the new
                // position.
                currentShowPosition = position
                mLiveInfoView?.startLoading()
                isChecking = true
                switchLiveRoom()
            }

            override fun onLoadMoreListener(position: Int) {
                mViewModel.requestListData()
            }

            // Any scroll cancels a pending follow prompt, so the prompt cannot appear over a
            // different room.
            override fun onScrollStateListener(state: Int) {
                if (showFollowObservable != null) {
                    showFollowObservable?.dispose()
                    showFollowObservable = null
                }
            }

            override fun doFirstLayoutFinish(position: Int) {
                // Recording the first room here means later swipes go through switchLiveRoomInfo
                // instead of a fresh join.
                lastLiveNum = anchorInfoList[position].live_num
                mLiveInfoView?.setGoneExceptLoading()
                mLiveInfoView?.startLoading()
                joinLiveRoom()
            }

            override fun onPlayerDetachedFromWindow(position: Int) {
                // Leaves the team chat and stops Zego for the outgoing page, then clears overlay
                // state so nothing from it carries over to the next room.
                leftRoom(anchorInfoList[position].live_num)
                stop()
                mLiveInfoView?.clearViewStatus()
                clearLiveInfo()
            }
        })
    }

    /**
     * The latest room-switch coroutine. It is cancelled by the next switch and by clearLiveInfo.
     */
    private var switchLiveInfoJob: Job? = null

    /**
     * Cancels any pending finish lookup and the earlier switch, then starts a new one. With a
     * known previous room, the view model switches from that room to the visible one. With none,
     * it falls back to a fresh join. The finally block launches the new job even if cancelling
     * throws.
     */
    private fun switchLiveRoom() {
        try {
            requestLiveFinishJob?.cancel()
            switchLiveInfoJob?.cancel()
        } catch (e: Exception) {
        } finally {
            switchLiveInfoJob = lifecycleScope.launch {
                if (lastLiveNum.isNotEmpty()) {
                    mViewModel.switchLiveRoomInfo(lastLiveNum, anchorInfoList[currentShowPosition].live_num)
                } else {
                    joinLiveRoom()
                }
            }
        }
    }

    /**
     * Only requests the detail. The liveRoomDetailLiveData observer binds and plays once a result
     * matches the visible room.
     */
    private fun joinLiveRoom() {
        mViewModel.getLiveRoomInfo(anchorInfoList[currentShowPosition].live_num)
    }

    /**
     * 退出群聊
     */
    private fun leftRoom(roomNum: String) {
        // keepRoomList holds only rooms whose team chat was joined. The talk room id is read from
        // mLiveRoomDetail, the detail held at the time of the call.
        if (keepRoomList.contains(roomNum)) {
            mLiveRoomDetail?.room?.talk_room_id?.let {
                mViewModel.quitTeamChat(it)
            }
        }
    }

    /**
     * A live_num extra takes precedence. Without it, the list, page and position extras written by
     * the list overload of joinRoom are read.
     */
    private fun fetchBundle() {
        intent ?: run {
            finish()
            return
        }
        live_num_bundle = intent?.getStringExtra("live_num")
        if (live_num_bundle == null) {
            page = intent.extras?.getInt("page") ?: 0
            anchorInfoList.addAll(intent.extras?.getSerializable("anchorUserInfo") as MutableList<LiveRoomInfo>)
            initPosition = intent.getIntExtra("position", 0)
            // Entries with an empty live_num are dropped. initPosition drops by one for each
            // removed entry up to it, staying at 0 or above, so 5 entries, position 3 and one empty
            // entry at 1 give position 2.
            anchorInfoList.iterator().run {
                val startPosition = initPosition
                var index = 0
                while (hasNext()) {
                    if (next().live_num.isEmpty()) {
                        remove() //使用迭代器的删除方法删除
                        if (index <= startPosition && initPosition > 0) {
                            initPosition -= 1
                        }
                    }
                    index++
                }
            }
            // The corrected index becomes both the visible index and the start position given to
            // the RecyclerView.
            currentShowPosition = initPosition
            mViewModel.bindAnchorListPageNo(page)
        } else {
            // Placeholder entry: only live_num is known, and the other fields stay empty strings.
            anchorInfoList.add(LiveRoomInfo(live_num_bundle!!, "", "", "", "", ""))
        }
    }

    /**
     * A vertical list with PagerSnapHelper, so each swipe settles on a single room.
     * resetCurPosition receives initPosition before the adapter is attached.
     */
    private fun createRecyclerView(recyclerView: PullStreamRecyclerView) {
        recyclerView.resetCurPosition(initPosition)
        recyclerView.layoutManager = LinearLayoutManager(this)
        streamAdapter = PullStreamAdapter(anchorInfoList, this)
        streamAdapter!!.setMILiveOnClickListener(object : ILiveOnClickListener {
            override fun onFollowClicked(userId: String, isFollow: Boolean) {
                // Follow tapped on a page item. The userId string is converted with toInt.
                mViewModel.attentionUser(userId.toInt(), isFollow)
            }

            // Shows the live list through the bus and closes this screen.
            override fun onWatchOtherAnchorListener() {
                Bus.showLiveEvent().post(ShowLiveListEvent())
                this@WatchLiveActivity.finish()
            }
        })
        recyclerView.adapter = streamAdapter!!
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    /**
     * Adds a scroll listener that asks Glide to preload images for up to 10 items ahead, each
     * sized 150 by 100 dp, with models from BlurBitmapPreloadProvider over anchorInfoList.
     */
    private fun createPreLoad(recyclerView: RecyclerView) {
        val sizeProvider = FixedPreloadSizeProvider<String>(150.dp, 100.dp)
        val preLoadModel = BlurBitmapPreloadProvider(this, anchorInfoList)
        val preloader = RecyclerViewPreloader<String>(this, preLoadModel,
                sizeProvider, 10)
        recyclerView.apply {
            addOnScrollListener(preloader)
        }
    }

    /**
     * These hold the anchor, detail and room from the last detail that matched the visible
     * position. Click handlers and gift sends read them.
     */
    var mAnchor: LiveAnchor? = null
    private var mLiveRoomDetail: LiveRoomDetailData? = null
    var room: Room? = null

    /**
     * Holds wins that arrive while a win popup is already showing.
     */
    private var mWinningQueue: LuckyGiftsQueue<LuckyWinningData> = LuckyGiftsQueue()

    /**
     * True from showing a win popup until its dismiss listener runs.
     */
    private var isWinningDialogShowing = false

    /**
     * With no win dialog showing the win shows at once with a 300 ms vibration; otherwise it is queued.
     * Each dismissal shows the next queued win.
     */
    private fun showMineWinningDialog(mLuckyWinning: LuckyWinningData) {
        if (!isWinningDialogShowing) {
            isWinningDialogShowing = true
            XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .offsetY(126.dp)
                    .dismissOnTouchOutside(true)
                    .asCustom(LiveWinningPopup(mLuckyWinning, this).apply {
                        // The flag is cleared before the next entry is shown, so the recursive
                        // call takes the show branch instead of queuing again. When the queue
                        // yields null, the chain stops.
                        onDismissListener = {
                            isWinningDialogShowing = false
                            val next = mWinningQueue.next()
                            L.e("下一个中奖==》${next}")
                            if (next != null) {
                                showMineWinningDialog(next)
                            }
                        }
                    })
                    .show()
            VibrateUtils.vibrate(300L)
        } else {
            mWinningQueue.put(mLuckyWinning)
        }
    }

    /**
     * 点击头像，显示用户信息dialog
     */
    fun showUserInfoDialog(userId: String) {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed. The
        // flow result goes to UserInfoCollector.
        lifecycleScope.launch {
            showLoading()
            mViewModel.requestLiveUserInfo(userId).collect(UserInfoCollector(this@WatchLiveActivity))
        }
    }

    /**
     * 举报弹框
     *
     * @param userId 需要举报的用户id
     */
    fun showReportDialog(userId: String) {
        // Fetches the complaint categories first, then passes them, together with userId, to
        // ReportListCollector.
        lifecycleScope.launch {
            showLoading()
            mViewModel.getComplaintTypeConfig().collect(ReportListCollector(this@WatchLiveActivity, userId))
        }
    }

    /**
     * Tears down only if play ran and a stream id exists. roomId and streamId are kept for
     * onResume.
     */
    private fun stop() {
        mLiveInfoView?.stopLoading()
        if (inGroupRoom && streamId.isNotEmpty()) {
            ZegoHelper.getInstance().loginOutRoomOnly(roomId)
            ZegoHelper.getInstance().stopPlayingStreamOnly(streamId)
            inGroupRoom = false
        }
    }

    /**
     * Does nothing while already in a room, so play for another room has no effect until stop
     * runs. The Zego user id is nim_env followed by the account. ASPECT_FILL fills the shared
     * player view while keeping the aspect ratio, cropping the overflow.
     */
    private fun play(roomId: String, streamId: String) {
        if (!inGroupRoom) {
            this.roomId = roomId
            this.streamId = streamId
            ZegoHelper.getInstance().loginRoom(roomId, AccountHelper.nim_env + AccountHelper.account)
            ZegoHelper.getInstance().startPlayingStream(streamId, ZegoCanvas(mBinding.recyclerAnchor.player).apply { viewMode = ZegoViewMode.ASPECT_FILL })
            inGroupRoom = true
        }
    }

    /**
     * Set by onPause only when it actually stopped a stream, so onResume restarts only in that
     * case.
     */
    private var resumePlayback = false

    override fun onResume() {
        super.onResume()
        // A paused stream restarts with the same ids. A ticketed room that was never played stays
        // stopped, because onPause left resumePlayback false.
        if (resumePlayback && roomId.isNotEmpty() && !inGroupRoom) {
            play(roomId, streamId)
        }
        resumePlayback = false
        // The ticket countdown runs only while the screen is resumed and is stopped again in
        // onPause.
        mLiveInfoView?.startTicketCount()
    }

    override fun onPause() {
        super.onPause()
        if (roomId.isNotEmpty() && inGroupRoom) {
            stop()
            resumePlayback = true
            mViewModel.clearUnreadCount()
        }
        mLiveInfoView?.stopTicketCount()
    }

    /**
     * Runs when a page leaves the screen. It resets per-room overlay state and cancels the pending
     * switch and finish coroutines.
     */
    private fun clearLiveInfo() {
        mLiveRoomInfoBinding?.follow?.resetInitState()
        mLayerUserAdapter.clear()
        switchLiveInfoJob?.cancel()
        requestLiveFinishJob?.cancel()
        mLiveInfoView?.clear()
    }

    override fun initObserve() {
        // Every win animates in the floating panel. Only the current user's own win in the room on
        // screen opens a popup, and the lucky-count label changes only for the room on screen.
        Bus.notifyLiveWinningEvent().observe(this, {
            if (it.luckyGift.user_id == AccountHelper.getUserInfo()?.id) {
                if (it.luckyGift.live_num == mLiveRoomDetail?.room?.live_num) {
                    showMineWinningDialog(it.luckyGift)
                }
            }
            mLiveInfoView?.binding?.luckGiftPanel?.addGiftToQueue(it.luckyGift)
            mLiveInfoView?.binding?.luckGiftPanel?.startRightInFloatAnim()
            if(it.luckyGift.live_num == mLiveRoomDetail?.room?.live_num){
                mLiveInfoView?.binding?.tvLucky?.text = it.luckyGift.num.toString()
            }
        })

        // Puts the lucky room at the front unless it already heads the list. It then tears
        // everything down and restarts the activity at position 0.
        mViewModel.luckyRoomDetailLiveData.observe(this, Observer {
            buildLiveInfoFromLiveInfoDetail(it)?.run {
                if (live_num != anchorInfoList[0].live_num) {
                    if (anchorInfoList.size > 0) {
                        anchorInfoList.add(0, this)
                    } else {
                        anchorInfoList.add(this)
                    }
                }
                clearAllLiveResourceWithStartNewLive()
            }
        })

        mViewModel.paipaiLiveData.observe(this, Observer {
            WebTools.startPay(this@WatchLiveActivity, it)
        })
        // Gifts are dropped while the list scrolls or a new room's detail is pending, so one
        // room's animations do not play over another.
        mViewModel.giftReceivedLiveData.observe(this,
                Observer<LiveGiftModel> {
                    if (mBinding.recyclerAnchor.scrollState == RecyclerView.SCROLL_STATE_IDLE && !isChecking) {
                        mLiveRoomInfoBinding?.giftPanel?.addGiftItem(it)
                    }
                })
        mViewModel.messageListLiveData.observe(this,
                Observer {
                    // Refreshes the message list only while paging is idle.
                    if (mBinding.recyclerAnchor.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        mLiveRoomInfoBinding?.rvMessages?.refresh(it)
                    }
                })
        mViewModel.notifyChangedLiveData.observe(this,
                Observer<ListState> {
                    if (mBinding.recyclerAnchor.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (it is ListState.ItemChanged) {
                            if (it.payLoad != null) {
                                mLiveRoomInfoBinding?.rvMessages?.notifyItemChanged(it.position, it.payLoad)
                            } else {
                                mLiveRoomInfoBinding?.rvMessages?.notifyItemChanged(it.position)
                            }
                        } else if (it is ListState.ItemRangeInserted) {
                            // count is end minus start, so start 5 and end 8 give 3. When it
                            // equals the message list's current child view count, the whole list
                            // is rebound instead.
                            val count = it.end - it.start
                            if (count == mLiveRoomInfoBinding?.rvMessages?.childCount) {
                                mLiveRoomInfoBinding?.rvMessages?.notifyDataSetChanged()
                            } else {
                                mLiveRoomInfoBinding?.rvMessages?.notifyItemRangeInserted(it.start, it.end)
                            }
                        } else if (it is ListState.ItemInserted) {
                            mLiveRoomInfoBinding?.rvMessages?.notifyItemInserted(it.position)
                        }
                    }
                })

        // A result for any room other than the visible one, for example after a fast swipe, only
        // stops the loader and is otherwise ignored.
        mViewModel.liveRoomDetailLiveData.observe(this, {
            mLiveInfoView?.stopLoading()
            if (it?.room?.live_num == anchorInfoList[currentShowPosition].live_num) {
                isChecking = false
                lastLiveNum = it.room?.live_num ?: ""
                mLiveRoomDetail = it
                mAnchor = it.anchor
                room = it.room
                mLiveInfoView?.bindData(it)
                mLiveRoomInfoBinding?.rvMessages?.setAnchorId(it.anchor?.user_id)

                it.room?.let {
                    mViewModel.clearUnreadCount()
                    mViewModel.joinTeamChat(it.talk_room_id, JoinLiveRoomCallback(this@WatchLiveActivity))
                    // Recorded after joining the chat. leftRoom and getLiveNumByStreamId look
                    // rooms up here.
                    keepRoomList.add(it.live_num!!)
                    if (mLiveRoomDetail?.visitor_list != null) {
                        refreshVisitorUserList(mLiveRoomDetail?.visitor_list!!)
                    }
                    // Any positive price, such as "0.5", shows the ticket and leaves playback to
                    // joinLiveSuccess. A zero or missing price plays at once.
                    if (it.price != null && it.price!!.toFloat() > 0) {
                        mLiveInfoView?.showTicket(it.price.toString())
                    } else {
                        play(it.stream_room_id!!, it.stream_id!!)
                    }
                }
                /**
                 * 增加公告配置消息上屏
                 */
                sendSystemMessage(it.system_notice ?: "")

                // Inflates the guide while the FIRST_WATCH_LIVE flag is false. viewStub is null
                // once the stub has been inflated, so this happens at most once per activity.
                if (!MMConfigStorage.get(MMConfigStorage.FIRST_WATCH_LIVE, false)) {
                    mBinding.viewStubGuide.viewStub?.inflate()
                }
                // An anchor not yet followed gets a delayed follow prompt.
                if (mAnchor != null && mAnchor?.follow == 0) {
                    showToFollowDialog(mAnchor?.head_img_url, mAnchor?.name)
                }
            }
        })

        mViewModel.leftLiveRoom.observe(this, {
            if (!it.isNullOrEmpty()) {
                // Forgets a room once the view model reports it left, so later stream-id lookups
                // no longer match it.
                keepRoomList.remove(it)
            }
        })

        mViewModel.visitorList.observe(this, {
            it?.run {
                refreshVisitorUserList(it)
            }
        })

        mViewModel.goodsListData.observe(this, Observer {
            XPopup.Builder(this).keepScreenOn(true).
            asCustom(quickRechargePopup.apply { setBag(it) }).show()
        })
        mViewModel.charge.observe(this, Observer {
            if (it) {
                quickRechargePopup.dismiss()
            }
        })
        mViewModel.liveFinishLiveData.observe(this, Observer {
            it?.let {
                // fixLiveField fills in missing fields first. The visible entry is then marked
                // finished and its page is redrawn.
                fixLiveField(it)
                anchorInfoList[currentShowPosition].mLiveUserInfoData = it
                anchorInfoList[currentShowPosition].isLiveFinish = true
                streamAdapter?.notifyItemChanged(currentShowPosition)
            }
        })
        mViewModel.liveAnchorData.observe(this, Observer {
            // Appends the next page of rooms loaded through onLoadMoreListener.
            streamAdapter?.loadMore(it?.list as MutableList<LiveRoomInfo>?)
        })
        mViewModel.vipRechargeData.observe(this, Observer {
            val bottomVIPBuyFragment = BottomVIPBuyFragment()
            bottomVIPBuyFragment.show(this.supportFragmentManager)
        })
        mViewModel.joinLiveSuccess.observe(this, Observer {
            // true means the room was paid for and joined: the ticket is hidden and the bound room
            // plays. Any other value moves to the next room, or at the end shows the live list and
            // closes.
            if (it == true) {
                mLiveInfoView?.hideTicket()
                play(room?.stream_room_id ?: "", room?.stream_id ?: "")
            } else {
                if (currentShowPosition < anchorInfoList.size - 1) {
                    mBinding.recyclerAnchor.smoothScrollToPosition(currentShowPosition + 1)
                } else {
                    Bus.showLiveEvent().post(ShowLiveListEvent())
                    finish()
                }
            }
        })
        mViewModel.hourlyRankLiveData.observe(this, Observer {
            it?.run {
                mLiveInfoView?.binding?.tvHourlyRank?.text = this.ranking_txt
                mLiveInfoView?.binding?.tvRankingGold?.text = this.gold_gap
            }
        })
        mViewModel.isFollowed.observe(this, Observer {
            if (it == true) {
                // Only a true value updates the follow button. Other values leave it unchanged.
                mLiveInfoView?.binding?.follow?.wasFollowed()
            }
        })
    }

    /**
     * The pending 10-second follow prompt. It is disposed on scroll, when a new prompt replaces it
     * and on release.
     */
    private var showFollowObservable: Disposable? = null

    /**
     * Requires an avatar URL, and each call replaces any pending prompt. After 10 seconds the
     * prompt is shown on the main thread, 242 dp above the screen bottom, sliding in from the
     * left.
     */
    private fun showToFollowDialog(avatarUrl: String?, name: String?) {
        avatarUrl ?: return
        showFollowObservable?.dispose()
        showFollowObservable = Observable
                .just(1)
                .delay(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { //10s后需显示的内容
                    XPopup.Builder(this@WatchLiveActivity)
                            .keepScreenOn(true)
                            .hasShadowBg(false)
                            .isDestroyOnDismiss(true)
                            .dismissOnTouchOutside(true)
                            .offsetY(ScreenUtils.getScreenHeight() - 242.dp)
                            .popupAnimation(PopupAnimation.TranslateFromLeft)
                            .dismissOnBackPressed(true)
                            .asCustom(ToFollowDialog(this@WatchLiveActivity).apply {
                                anchorUrl = avatarUrl
                                anchorName = name ?: ""
                                clickToAttention = {
                                    mViewModel.attentionUser(mAnchor?.user_id?.toInt() ?: 0, true)
                                }
                            })
                            .show()
                }
    }

    private fun refreshVisitorUserList(visitor: VisitorList) {
        mLayerUserAdapter.refresh(visitor.head_img_url, visitor.count)
    }

    /**
     * 智能识别字段值
     */
    private fun fixLiveField(liveUserInfoData: LiveUserInfoData) {
        liveUserInfoData.apply {
            if (is_follow == null) {
                is_follow = follow == 1
            }
            if (user_role.isNullOrEmpty()) {
                user_role = user_role_ids
            }
        }
    }

    /**
     * 发送系统自定义消息到上屏
     */
    private fun sendSystemMessage(message: String?) {
        // A null message is skipped.
        message?.let {
            mLiveInfoView?.binding?.rvMessages?.addMessage(mViewModel.buildSystemMessage(it))
        }
    }

    /**
     * The finish and locked codes end the room whose Zego roomId this activity holds. A refresh
     * reloads visitors and hourly ranks unless the current user sent it. A kick closes the screen
     * with a toast for the targeted user and otherwise refreshes visitors. Other codes are
     * ignored.
     */
    private fun dispatchZegoCommand(zegoLiveCommand: ZegoLiveCommand) {
        when (zegoLiveCommand.code) {
            ZEGO_COMMAND_LIVE_FINISH -> {
                anchorLiveFinish(getLiveNumByStreamId(roomId))
            }
            ZEGO_COMMAND_REFRESH_MEMBER -> {
                val user_id = zegoLiveCommand.data?.user_id
                if (user_id != AccountHelper.getUserInfo()?.id?.toString()) {
                    refreshVisitor()
                    refreshHourlyRanks()
                }
            }
            ZEGO_COMMAND_KICK_OUT_SOME_BODY_ -> {
                val user_id = zegoLiveCommand.data?.user_id
                if (user_id == AccountHelper.getUserInfo()?.id?.toString()) {
                    ToastUtils.showShort(getString(R.string.text_was_be_kick_out))
                    this.finish()
                } else {
                    refreshVisitor()
                }
            }
            ZEGO_COMMAND_LIVE_ROOM_LOCKED -> {
                anchorLiveFinish(getLiveNumByStreamId(roomId))
            }
        }
    }

    /**
     * Matches by substring: returns the first joined live number contained in the given id, or
     * null if none is. For example, "room_123" with keepRoomList ["123"] gives "123".
     */
    private fun getLiveNumByStreamId(streamId: String): String? {
        keepRoomList.forEach {
            if (streamId.contains(it)) {
                return it
            }
        }
        return null
    }

    /**
     * Leaves the chat for the resolved room. Only when that room is on screen does it fetch the
     * anchor's info and pass it to AnchorLiveFinishCollector. A null live number skips both steps.
     */
    private fun anchorLiveFinish(liveNum: String?) {
        L.e("退出房间id :${liveNum}")

        liveNum?.let {
            leftRoom(it)
        }

        if (liveNum == anchorInfoList[currentShowPosition].live_num) {
            requestLiveFinishJob = lifecycleScope.launch {
                // The collector checks the position again because the user may have swiped while
                // the request was running. switchLiveRoom also cancels this job.
                mViewModel.requestLiveUserInfo(mAnchor?.user_id ?: "")
                        .collect(AnchorLiveFinishCollector(liveNum, this@WatchLiveActivity))
            }
        }
    }

    /**
     * Launches a rank refresh for the visible room and keeps the job in refreshVisitorJob.
     */
    private fun refreshVisitor() {
        refreshVisitorJob = lifecycleScope.launch {
            mViewModel.refreshUserRanks(anchorInfoList[currentShowPosition].live_num)
        }
    }

    private var refreshVisitorJob: Job? = null


    private fun refreshHourlyRanks() {
        mViewModel.refreshHourlyRanks(anchorInfoList[currentShowPosition].live_num)
    }

    /**
     * Live number from the single-room intent, or null when a list was passed.
     */
    private var live_num_bundle: String? = null

    //群聊Ids
    private val keepRoomList: MutableList<String> = ArrayList()

    /**
     * The open gift dialog, kept so releaseMemoryLink can dismiss it.
     */
    private var mGift2Dialog: Gift2Dialog? = null

    /**
     * Builds a list entry from a room detail, using empty strings for a missing live number, name
     * or price. It never returns null.
     */
    private fun buildLiveInfoFromLiveInfoDetail(mLiveRoomDetailData: LiveRoomDetailData): LiveRoomInfo? {
        val live_num = mLiveRoomDetailData.room?.live_num ?: ""
        val front_cover = mLiveRoomDetailData.room?.front_cover
        val name = mLiveRoomDetailData.room?.name ?: ""
        val price = mLiveRoomDetailData.room?.price ?: ""
        return LiveRoomInfo(live_num, "", front_cover, name, price, "")
    }

    /**
     * Dismisses the gift dialog, hides the player, removes the list's views and listeners, and
     * releases the overlay. Afterwards the overlay and its binding are null, so later handlers
     * that use safe calls do nothing.
     */
    private fun releaseMemoryLink() {
        this.mGift2Dialog?.dismiss()
        this.mGift2Dialog = null
        mBinding.recyclerAnchor.player.visibility = View.GONE
        mBinding.recyclerAnchor.removeAllViews()
        mBinding.recyclerAnchor.removeAllListener()
        mLiveRoomInfoBinding = null
        mLiveInfoView?.release()
        mLiveInfoView = null
    }

    override fun onDestroy() {
        // release runs first, and the talk state is reset to free after the base class has
        // finished.
        release()
        super.onDestroy()
        TalkHelper.instance.setTalkStatus(TalkHelper.TALK_FREE)
    }

    /**
     * Set after a full release, or in the restart path once the engine is destroyed, so release
     * cannot run twice.
     */
    private var isReleased = false

    /**
     * Any exception during teardown is swallowed, and isReleased then stays false. The bounds
     * check skips the leave event on an empty list: size 0 gives 0 <= -1, which is false.
     */
    private fun release() {
        try {
            if (!isReleased) {
                showFollowObservable?.dispose()
                mViewModel.leftRoom(roomId)
                if (currentShowPosition <= anchorInfoList.size - 1) {
                    Bus.leaveRoomEvent().post(LeftRoomEvent(anchorInfoList[currentShowPosition].live_num, mLiveRoomDetail?.room?.talk_room_id
                            ?: "0"))
                }
                releaseMemoryLink()
                mViewModel.registerNimObserver(false)
                KeyboardUtils.fixSoftInputLeaks(this)
                ZegoHelper.getInstance().destroyZegoExpressEngine()
                isReleased = true
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 页面重启，销毁rtc
     */
    private fun clearAllLiveResourceWithStartNewLive() {
        if (roomId.isNotEmpty() && inGroupRoom) {
            stop()
            mViewModel.clearUnreadCount()
        }
        mLiveInfoView?.stopTicketCount()
        if (currentShowPosition <= anchorInfoList.size - 1) {
            Bus.leaveRoomEvent().post(LeftRoomEvent(anchorInfoList[currentShowPosition].live_num, mLiveRoomDetail?.room?.talk_room_id
                    ?: "0"))
        }
        releaseMemoryLink()
        mViewModel.registerNimObserver(false)
        hideLoading()
        ZegoHelper.getInstance().destroyZegoExpressEngine {
            isReleased = true
            joinRoom(this, 0, 1, anchorInfoList)
            finish()
        }
    }

    fun joinLiveRoom(view: View) {

    }

    override fun doRequestApply() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_stream
    }


}
