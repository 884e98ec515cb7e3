/*
 * Lets the anchor fill in a live room's setup form (title, notice, cover, theme, paid price) over
 * a camera preview, then start the room and switch into the live view with chat, gifts, visitors
 * and ranks. The work starts with doRequestApply asking the view model for liveRoomInit; the
 * liveBaseData result fills the form. The start button either calls liveRoomStart directly or
 * first uploads the picked cover, and the uploaded URL is routed by imageAction in
 * onAvatarChanged. The liveContentData result triggers loadLiveRoom, which logs into the Zego room
 * and publishes the stream. pushHandler then joins team chat once the room connects. Socket
 * commands arriving on the Bus are relayed to the Zego room and also handled locally by
 * dispatchZegoCommand.
 */
package com.valsalor.live.ui.group

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valsalor.live.R
import com.valsalor.live.common.base.activity.SmartBaseActivity
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.net.UIResult
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.popup.TipPopup
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.data.LiveBaseData
import com.valsalor.live.data.LiveRoomDetailData
import com.valsalor.live.data.VisitorList
import com.valsalor.live.data.ZegoLiveCommand
import com.valsalor.live.databinding.ActivitySettingLiveBinding
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.chat.ListState
import com.valsalor.live.ui.group.adapter.LayerUserAdapter
import com.valsalor.live.ui.group.vm.SettingLiveViewModel
import com.valsalor.live.ui.group.vm.VideoGroupViewModel
import com.valsalor.live.ui.group.widget.RoomEditDialog
import com.valsalor.live.ui.group.widget.RoomFuncDialog
import com.valsalor.live.ui.group.widget.RoomQuitDialog
import com.valsalor.live.ui.signin.UserDataViewModel
import com.valsalor.live.ui.splash.ConfigViewModel
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoUser
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.json.JSONObject

class SettingLiveActivity : SmartBaseActivity<ActivitySettingLiveBinding,SettingLiveViewModel>() {
    /**
     * Owns the chat, gift, visitor and hourly-rank streams observed below; its NIM observer is
     * registered in initView and unregistered in onDestroy.
     */
    internal val mGroupChat by viewModels<VideoGroupViewModel>()

    /**
     * Setup form data; the edit dialog, price toggles and radio groups write into it before it is
     * sent to liveRoomStart.
     */
    private var mLiveBaseData: LiveBaseData? = null
    /**
     * Stays null until the room has started, so its null check separates setup mode from live mode
     * in finishLive and in the liveBaseData observer.
     */
    private var mLiveContentData: LiveRoomDetailData? = null
    private val mConfigViewModel by viewModels<ConfigViewModel>()
    private val mUserDataViewModel by viewModels<UserDataViewModel>()
    /**
     * Local path of the last picked cover; uploadImage and configInit read it when uploading.
     */
    private var userAvatarPath = ""
    /**
     * False until the upload config arrives; while false, uploadImage fetches the config first,
     * and configInit then performs the upload.
     */
    private var configInit = false
    /**
     * Pay toggle state; setPayInfo mirrors it into both check boxes and the price group, and the
     * click handlers change it only on a real switch.
     */
    private var isPay = false

    /**
     * Tells onAvatarChanged what to do with the uploaded URL: "live" starts the room, "dialog"
     * saves the edit dialog's data, and an empty value only shows the image.
     */
    private var imageAction = ""
    /**
     * Set by showAvatar after a cover is picked; while true, the start button uploads the cover
     * before starting.
     */
    private var imageChange = false
    private var isFrontCamera = true

    private var exitXPopup: BasePopupView? = null
    private var roomEditDialog: RoomEditDialog? = null
    private var userCount = 0
    /**
     * Holds the edit dialog's data while its cover uploads, so onAvatarChanged can put the URL on
     * it and pass it to liveRoomSet.
     */
    private var mLiveBaseDataTemp: LiveBaseData? = null

    /**
     * Feeds the horizontal visitor avatar row in rvUser; refreshVisitorUserList replaces its list
     * and count.
     */
    private val mLayerUserAdapter: LayerUserAdapter by lazy {
        LayerUserAdapter(
            this,
            arrayListOf(),
            0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the talking status is in place before the base class builds
        // the screen; onDestroy sets it back to TALK_FREE.
        TalkHelper.instance.setTalkStatus(TalkHelper.TALKING_STATUS)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The Zego engine and event handler must exist before onStart starts the preview and
        // before loadLiveRoom logs in.
        initSDK()
        mGroupChat.registerNimObserver(true)
        mBinding.apply {
            // Back and cancel share finishLive, which asks for confirmation only when a room is
            // live.
            ivCancel.debounceClick(){
                finishLive()
            }
            tvCamera.debounceClick(){
                KeyboardUtils.hideSoftInput(this@SettingLiveActivity)
            }

            ivSkinCare.debounceClick(){

            }
            ivColorFilter.debounceClick(){
                ToastUtils.showShort(getString(R.string.stay_tuned))
            }
            vBgAuthor.debounceClick(){
                showRoomFuncDialog()
            }
            btnLive.debounceClick(){
                // Copies trimmed title and notice into the form data. With a new cover, the room
                // is started later, from onAvatarChanged, after the upload succeeds.
                mLiveBaseData?.let { data ->
                    data.name = edTitle.text.toString().trim()
                    data.notice = edNotice.text.toString().trim()
                    if(imageChange){
                        imageAction = "live"
                        uploadImage()
                    }else{
                        mViewModel.liveRoomStart(data)
                    }
                }

            }
            ivTitle.debounceClick(){
                pickAvatarImage()
            }

            llSendMsg.debounceClick(){
                inputResizeView.showKeyBoard()
            }

            // Text typed in the input view goes straight to the group chat.
            inputResizeView.sendMessage = { it->
                mGroupChat.sendMessage(it)
            }
            ivAuthorFunc.debounceClick(){
                showRoomFuncDialog()
            }


            rvUser.init(LinearLayoutManager(this@SettingLiveActivity, LinearLayoutManager.HORIZONTAL, false), mLayerUserAdapter)

            rankClickCover.debounceClick {
                XPopup.Builder(this@SettingLiveActivity)
                    .isDestroyOnDismiss(true)
                    .enableDrag(true)
                    .isViewMode(true)
                    .asCustom(
                        LiveRoomRankPopupDialog(
                            this@SettingLiveActivity,
                            mLiveContentData?.room?.live_num ?: "",
                            this@SettingLiveActivity::showUserInfoDialog
                        )
                    )
                    .show()
            }

            rvMessages.initChatUIKit()
            rvMessages.setAnchorId(AccountHelper.getUserInfo()?.id.toString())
            // The same params object is mutated on each keyboard change: shown, the bottom margin
            // equals the keyboard height so the list stays above it; hidden, it falls back to
            // 10dp.
            val params = (rvMessages.layoutParams as ConstraintLayout.LayoutParams)
            inputResizeView.onKeyBoardChanged = { isShow, height ->
                if (isShow) {
                    params.setMargins(0,0,0,height)
                } else {
                    params.setMargins(0,0,0,10.dp)
                }
                rvMessages.layoutParams = params
            }

            clearFrame.addClearViews(constLiveRoot)
            // Clicking a gift in the gift panel opens the user info popup for the id it passes.
            giftPanel.bindOnGiftClickListener { it ->
                showUserInfoDialog(it)
            }

            // Bolds only the checked theme and stores its text as the room theme;
            // setTextAppearance(int) needs API 23, so older devices keep the style unchanged.
            rdTheme.setOnCheckedChangeListener { group, checkedId ->
                val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
                val count = group.childCount
                for (i in 0 until count) {
                    val radioButton = group.getChildAt(i) as RadioButton
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        radioButton.setTextAppearance(if (checkedRadioButton == radioButton) R.style.text_bold else R.style.text_normal)
                    }
                }
                mLiveBaseData?.theme = checkedRadioButton.text.toString()
            }
            rdPay.setOnCheckedChangeListener { group, checkedId ->
                val checkedRadioButton = group.findViewById<RadioButton>(checkedId)
                // Reads the price from the tag that showLiveData put on each price button.
                mLiveBaseData?.price = checkedRadioButton.tag as Int
            }


            // Checking the first price button fires the rdPay listener, so the price becomes the
            // first listed price; setPayInfo runs only when the state actually switches to paid.
            cbPay.setOnClickListener {
                if(rdPay.childCount != 0){
                    rdPay.getChildAt(0)?.let {
                        if (it is RadioButton) it.isChecked = true
                    }
                }
                if (!isPay) {
                    isPay = true
                    setPayInfo()
                }
            }

            cbNoPay.setOnClickListener {
                // Free mode always clears the price, even when isPay was already false.
                mLiveBaseData?.price = 0
                if (isPay) {
                    isPay = false
                    setPayInfo()
                }
            }

            // Shows an anchored tip popup that explains the lucky prize pool.
            llLuckyRanks.debounceClick{
                XPopup.Builder(this@SettingLiveActivity)
                    .isDestroyOnDismiss(true)
                    .atView(it)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(
                        LiveTipsAttachPopup(
                            R.string.title_lucky_prize_pool,
                            R.string.des_lucky_poll,
                            this@SettingLiveActivity
                        )
                    )
                    .show()

            }
        }


    }

    override fun doRequestApply() {
        // Asks for the initial setup data that the liveBaseData observer receives.
        mViewModel.liveRoomInit()
    }

    override fun initObserve() {

        // Updates the lucky prize pool count whenever a winning event is posted.
        Bus.notifyLiveWinningEvent().observe(this) {
            mBinding.tvLucky.text = it.luckyGift.num.toString()
        }

        Bus.forwardSocketToZegoCommand().observe(this) { event ->
            val zegoCmd = event.zegoCommand
            // Relays the socket command to the Zego room; any send error is ignored so the local
            // dispatch below still runs.
            try {
                ZegoHelper.getInstance().sendCustomCommand(zegoCmd)
            } catch (e: Exception) {
            }
            dispatchZegoCommand(zegoCmd)
        }

        mGroupChat.hourlyRankLiveData.observe(this) { hourlyRanks ->
            if (hourlyRanks != null) {
                mBinding.tvHourlyRank.text = hourlyRanks.ranking_txt
                mBinding.tvRankingGold.text = hourlyRanks.gold_gap
            }
        }

        mViewModel.liveBaseData.observe(this){
            // liveBaseData also arrives after liveRoomSet from the edit dialog, which is why the
            // open dialog is closed here. The form is rebuilt only in setup mode, so a live room's
            // view is left alone.
            roomEditDialog?.dismiss()
            mLiveBaseData = it
            if(mLiveContentData == null){
                if(mLiveBaseData != null){
                    showLiveData()
                }
            }
        }
        // Starting the room delivers this data and switches the screen to live mode.
        mViewModel.liveContentData.observe(this){
            mLiveContentData = it
            loadLiveRoom()
        }

        mViewModel.liveStopState.observe(this){
            // Runs after liveRoomStop succeeds: closes the quit dialog, leaves the Zego room and
            // closes the screen.
            exitXPopup?.dismiss()
            ZegoHelper.getInstance().logoutZegoRoom()
            toEndPage()
        }



        // Gifts and message list updates are applied only while the list is idle, so they never
        // change it mid-scroll.
        mGroupChat.giftReceivedLiveData.observe(this) { gift ->
            if (mBinding.rvMessages.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mBinding.giftPanel.addGiftItem(gift)
            }

        }
        mGroupChat.messageListLiveData.observe(this) { msgList ->
            if (mBinding.rvMessages.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mBinding.rvMessages.refresh(msgList)
            }
        }
        mGroupChat.notifyChangedLiveData.observe(this) {
            if (mBinding.rvMessages.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                when (it) {
                    is ListState.ItemChanged -> {
                        if (it.payLoad != null) {
                            mBinding.rvMessages.notifyItemChanged(
                                it.position,
                                it.payLoad
                            )
                        } else {
                            mBinding.rvMessages.notifyItemChanged(it.position)
                        }
                    }
                    is ListState.ItemRangeInserted -> {
                        // Example: start 5 and end 8 give 3; if that equals the number of child
                        // views currently attached, the whole list is refreshed instead.
                        val diffCount = it.end - it.start
                        if (diffCount == mBinding.rvMessages.childCount) {
                            mBinding.rvMessages.notifyDataSetChanged()
                        } else {
                            mBinding.rvMessages.notifyItemRangeInserted(it.start, it.end)
                        }
                    }
                    is ListState.ItemInserted -> {
                        mBinding.rvMessages.notifyItemInserted(it.position)
                    }
                    else -> {}
                }
            }
        }
        // Visitor updates from chat share the refresh path used on room connect.
        mGroupChat.visitorList.observe(this) { user ->
            if (user != null) {
                refreshVisitorUserList(user)
            }
        }

        mBinding.rvMessages.onUserInfoClickedListener = {
            it?.let { it1 ->
                showUserInfoDialog(it1)
            }
        }

        // The upload config result goes to configInit, which continues a pending upload.
        mConfigViewModel.txCosConfigLiveData.observe(this){
            configInit(it)
        }
        mUserDataViewModel.avatarLiveData.observe(this){
            onAvatarChanged(it)
        }




    }
    /**
     * Ends the upload started by uploadImage: it hides the loading view, shows the uploaded cover
     * and routes the URL by imageAction.
     */
    private fun onAvatarChanged(result: UIResult<String>) {
        hideLoading()
        if (result.isSuccess()) {
            val url = (result as UIResult.Success<String>).data!!
            ImageLoader.load(mBinding.ivTitle,url)

            if(imageAction.isNotEmpty()){
                when (imageAction){
                    "live" -> {
                        mLiveBaseData?.let {data->
                            data.cover = url
                            mViewModel.liveRoomStart(data)
                        }
                    }
                    "dialog" -> {
                        mLiveBaseDataTemp?.let {data->
                            data.cover = url
                            mViewModel.liveRoomSet(data)
                        }
                    }
                }


                // Cleared after use, so a later upload with no pending action only updates the
                // image.
                imageAction = ""
            }

        }
        if (result.isFailure()) {
            (result as UIResult.Failure).error ?: Throwable()
            // Any failed upload shows the same toast, whatever the error.
            ToastUtils.showShort(getString(R.string.avatar_upload_failed))
        }
    }


    /**
     * Stores the flag and uploads userAvatarPath right away, whatever value arrives.
     */
    private fun configInit(it:Boolean) {
        configInit = it
        mUserDataViewModel.uploadAvatar(userAvatarPath)
    }



    private fun toEndPage() {
        finish()
    }

    /**
     * Rebuilds the setup form from mLiveBaseData. Theme buttons are recreated each time, and
     * checking the first one fires the rdTheme listener, so the theme defaults to the first entry.
     */
    private fun showLiveData() {
        mLiveBaseData?.let { live ->
            mBinding.apply {
                edTitle.setText(live.name)
                edNotice.setText(live.notice)
                ImageLoader.load(ivTitle, live.cover)
                if (rdTheme.childCount != 0) rdTheme.removeAllViews()
                live.themes?.let { themes ->
                    themes.forEach { theme ->
                        rdTheme.addView(RadioButton(this@SettingLiveActivity).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            setButtonDrawable(null)
                            setTextColor(
                                this.resources.getColorStateList(R.color.color_gift_count_selector)
                            )
                            setPadding(20.dp,0,20.dp, 0)
                            textSize = 14F
                            text = theme
                        })
                    }
                    rdTheme.getChildAt(0)?.let {
                        if (it is RadioButton) it.isChecked = true
                    }
                }

                // The pay section shows only when is_price_open equals 1; null or any other value
                // hides it.
                clPay.visibility =
                    if (live.is_price_open != null && live.is_price_open == 1) View.VISIBLE else View.GONE
                if (clPay.visibility == View.VISIBLE) {
                    if (rdPay.childCount != 0) rdPay.removeAllViews()
                    live.prices?.let { prices ->
                        prices.forEach { price ->
                            rdPay.addView(RadioButton(this@SettingLiveActivity).apply {
                                gravity = Gravity.CENTER_VERTICAL
                                setButtonDrawable(R.drawable.selector_checkbox_live)
                                setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_gold,
                                    0
                                )
                                compoundDrawablePadding = 4.dp
                                setTextColor(ColorUtils.getColor(R.color.white))
                                layoutParams = GridLayoutManager.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(10.dp, 0, 10.dp, 0)
                                }
                                setPadding(4.dp, 0, 4.dp, 0)
                                textSize = 12F
                                text = price.toString()
                                // The tag keeps the numeric price that the rdPay listener reads
                                // back.
                                tag = price
                            })
                        }
                        // Syncs the check boxes and price group with isPay once the price buttons
                        // exist.
                        setPayInfo()
                    }
                }

            }
        }
    }

    /**
     * With isPay false the price group is hidden and the price reset to 0; with true, the group is
     * shown and the price is left to the radio buttons.
     */
    private fun setPayInfo() {
        mBinding.apply {
            cbPay.isChecked = isPay
            cbNoPay.isChecked = !isPay
            rdPay.visibility = if (isPay) View.VISIBLE else View.GONE
            if (!isPay) mLiveBaseData?.price = 0

        }
    }

    /**
     * Switches to live mode: the setup group and pay section are hidden and the live layer in
     * clearFrame is shown. It logs into the stream room with the account's NIM id and publishes
     * stream_id; anchor and room must be non-null.
     */
    private fun loadLiveRoom() {
        mLiveContentData?.let { data ->
            mBinding.apply {
                groupLiveInit.visibility = View.GONE
                clPay.visibility = View.GONE
                clearFrame.visibility = View.VISIBLE

                ImageLoader.load(ivAvatar,data.anchor!!.head_img_url)
                tvNickname.text = data.anchor!!.name
                tvRoomId.text = "ID:${data.anchor!!.user_id}"

                ZegoHelper.getInstance()
                    .loginRoom(data.room!!.stream_room_id, AccountHelper.account.getNimAccentId())

                ZegoHelper.getInstance().startPublishingStream(data.room!!.stream_id)
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_live
    }


    /**
     * The preview restarts on every onStart, so it comes back after the screen returns from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        startPreView()
    }

    override fun isCircularSupport(): Boolean {
        return false
    }


    private fun initSDK() {
        ZegoHelper.getInstance().initZego(true)
        ZegoHelper.getInstance().bindZegoEventHandler(pushHandler)
    }

    /**
     * Room events from Zego; apart from logging, only the room state change drives this screen.
     */
    private val pushHandler = object : IZegoEventHandler() {
        override fun onIMRecvCustomCommand(roomID: String?, fromUser: ZegoUser?, command: String?) {
            super.onIMRecvCustomCommand(roomID, fromUser, command)
            L.e("onIMRecvCustomCommand roomID==>${roomID} command==>${command} fromUser==>${fromUser}")
        }

        override fun onRoomStateUpdate(
            roomID: String,
            state: ZegoRoomState,
            errorCode: Int,
            extendedData: JSONObject?
        ) {
            // Once connected without error, the screen joins the chat room, posts the system
            // notice and fills in visitors and ranks from the start data; visitor_list must be
            // non-null.
            if (state == ZegoRoomState.CONNECTED && errorCode == 0) {
                Log.e("ZegoRoom", "🚩 🚪 Login room success")
                mLiveContentData?.run {
                    mGroupChat.joinTeamChat(room!!.talk_room_id)
                    sendSystemMessage(system_notice)
                    refreshVisitorUserList(visitor_list!!)
                    refreshRankLuckyRanks(this@run)
                }
            }
            if (errorCode != 0) {
                Log.e("ZegoRoom", "🚩 ❌ 🚪 Login room fail, errorCode: ${errorCode}")
            }
            // The base handler is called only for this one error code.
            if (errorCode == 1000038) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
            }
        }
    }

    override fun onDestroy() {
        // Teardown order: clear views, stop chat observing, free the talk status, then destroy the
        // Zego engine before super.
        mBinding.apply {
            clearFrame.removeAllClearViews()
        }
        mGroupChat.registerNimObserver(false)
        TalkHelper.instance.setTalkStatus(TalkHelper.TALK_FREE)
        ZegoHelper.getInstance().destroyZegoExpressEngine()
        super.onDestroy()
    }

    private fun startPreView() {
        // Renders the camera into tvCamera, filling the view while keeping the aspect ratio.
        ZegoHelper.getInstance().startPreview(ZegoCanvas(mBinding.tvCamera).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        })
    }

    private fun pickAvatarImage() {
        // Only the first picked image is used as the cover.
        PictureSelectorHelp.pickCorpImage(this, { list ->
            showAvatar(list[0])
        })
    }

    private fun refreshRankLuckyRanks(it: LiveRoomDetailData) {
        // Any missing pool or rank data leaves the matching text empty.
        mBinding.tvLucky.text = it.prize_pool?.num?.toString()
        mBinding.tvHourlyRank.text = it.rank_data?.ranking_txt
        mBinding.tvRankingGold.text = it.rank_data?.gold_gap
    }

    private fun refreshVisitorUserList(it: VisitorList) {
        // Stores the count shown later in the quit confirmation dialog; count must be non-null.
        userCount = it.count!!
        mLayerUserAdapter.refresh(it.head_img_url as MutableList<String>, it.count)
    }

    private fun showAvatar(path: String) {
        // Only shows the image locally; the upload happens when the room is started.
        userAvatarPath = path
        ImageLoader.load(mBinding.ivTitle,path)
        imageChange = true
    }


    /**
     * A non-empty path replaces the stored cover path, as the edit dialog does. The loading view
     * shown here is hidden in onAvatarChanged.
     */
    private fun uploadImage(path:String = "") {
        if(path.isNotEmpty()) userAvatarPath = path
        if (!configInit) {
            mConfigViewModel.getTxCosConfig()
        } else {
            mUserDataViewModel.uploadAvatar(userAvatarPath)
        }
        showLoading(getString(R.string.uploading))
    }

    private fun showRoomEditDialog() {
        mLiveBaseData?.let {live->
            roomEditDialog = RoomEditDialog(live){isChange,data->
                if (isChange){
                    imageAction = "dialog"
                    mLiveBaseDataTemp = data
                    uploadImage(data.cover)
                }else{
                    mViewModel.liveRoomSet(data)
                }
            }
            roomEditDialog!!.show(supportFragmentManager, "RoomEditDialog")
        }

    }

    /**
     * Action 3 flips between the front and back camera and action 5 opens the room edit dialog;
     * any other action does nothing here.
     */
    private fun showRoomFuncDialog() {
        val dialog = RoomFuncDialog {
            when(it){
                3->{
                    isFrontCamera = !isFrontCamera
                    ZegoHelper.getInstance().engine?.useFrontCamera(isFrontCamera)
                }
                5->{
                    showRoomEditDialog()
                }
            }
        }
        dialog.show(supportFragmentManager, "RoomFuncDialog")
    }

    override fun onPause() {
        hideLoading()
        super.onPause()

        // Clears the chat's unread count whenever the screen pauses.
        mGroupChat.clearUnreadCount()

    }

    /**
     * Loads the user's info in the activity's lifecycle scope. The loading view is hidden on each
     * emitted result, and the popup opens only on success, with follow and kick actions wired to
     * the chat and kick dialog.
     */
    fun showUserInfoDialog(userId: String) {
        lifecycleScope.launch {
            showLoading()
            mGroupChat.requestLiveUserInfo(userId).collect { uiResult ->
                hideLoading()
                if (uiResult.isSuccess()) {
                    XPopup.Builder(this@SettingLiveActivity)
                        .asCustom(
                            UserInfoPopupDialog(
                                this@SettingLiveActivity,
                                uiResult.data,
                                1
                            ).apply {
                                onAttentionListener = { userId, isAttention ->
                                    userId?.let {
                                        // Follow and unfollow need the user id to be numeric.
                                        mGroupChat.attentionUser(userId.toInt(), isAttention)
                                    }
                                }
                                kickListener = {
                                    showKickDialog(userId.toInt())
                                }
                            }
                        )
                        .show()
                }
            }
        }
    }

    /**
     * After the anchor confirms, the user is kicked from the current room; mLiveContentData and
     * its room must be set.
     */
    fun showKickDialog(userId: Int) {
        XPopup.Builder(this@SettingLiveActivity)
            .asCustom(TipPopup(
                this@SettingLiveActivity,
                getString(R.string.text_kick_out_user),
                ""
            ).setSubmitListener {
                mViewModel.liveRoomKickUser(
                    mLiveContentData?.room!!.live_num,
                    userId
                )
            }).show()
    }

    /**
     * The command code is read from the JSON's "code" field, defaulting to 0, which matches no
     * branch; any parse or handling error is ignored.
     */
    private fun dispatchZegoCommand(zegoCommandJson: String?) {
        try {
            when (JsonUtils.getInt(zegoCommandJson, "code", 0)) {
                WatchLiveActivity.ZEGO_COMMAND_LIVE_ROOM_LOCKED -> {
                    if (mLiveContentData != null) {
                        // A locked room stops the live room, and the stop observer then closes the
                        // screen.
                        mViewModel.liveRoomStop(mLiveContentData?.room!!.live_num)
                    }
                }
                WatchLiveActivity.ZEGO_COMMAND_REFRESH_MEMBER -> {
                    val zegoCmd =
                        GsonUtils.fromJson(zegoCommandJson, ZegoLiveCommand::class.java)
                    // Member refreshes caused by the current user are skipped.
                    if (zegoCmd.data?.user_id != AccountHelper.getUserInfo()?.id?.toString()) {
                        refreshVisitor()
                        refreshHourlyRanks()
                    }
                }
                WatchLiveActivity.ZEGO_COMMAND_KICK_OUT_SOME_BODY_ -> {
                    // The visitor list is refreshed for every kick; the screen closes only when
                    // the kicked user is the current account.
                    refreshVisitor()

                    val zegoCmd =
                        GsonUtils.fromJson(zegoCommandJson, ZegoLiveCommand::class.java)
                    if (zegoCmd.data?.user_id == AccountHelper.getUserInfo()?.id?.toString()) {
                        ToastUtils.showShort(getString(R.string.text_was_be_kick_out))
                        finish()
                    }

                }
                else -> {}
            }
        } catch (_: Exception) {
        }
    }

    private fun refreshVisitor() {

        // Needs a live room; room must be non-null here, unlike refreshHourlyRanks, which skips a
        // missing live number.
        mGroupChat.refreshUserRanks(mLiveContentData?.room!!.live_num)
    }
    private fun refreshHourlyRanks() {
        mLiveContentData?.room?.live_num?.let {liveNum->
            mGroupChat.refreshHourlyRanks(liveNum)
        }

    }

    private fun sendSystemMessage(systemNotice: String?) {
        L.e("发送系统消息")
        // A null notice adds no message.
        systemNotice?.let {
            mBinding.rvMessages.addMessage(mGroupChat.buildSystemMessage(it))
        }
    }

    private fun finishLive(){

        // When live, the quit dialog shows the visitor count and its confirm stops the room; the
        // stop observer then closes the screen. The lambda after the elvis runs when the let block
        // yields null, which includes the setup mode case: the preview stops and the screen
        // closes.
        mLiveContentData?.let {data->
            exitXPopup = XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(RoomQuitDialog(this,userCount){
                    mViewModel.liveRoomStop(data.room!!.live_num)
                })
            exitXPopup?.show()
        }?:{
            ZegoHelper.getInstance().stopZegoPreview()
            finish()
        }.invoke()
    }

    override fun onBackPressed() {
        // Back goes through the same quit flow instead of closing directly.
        finishLive()
    }
}
