/*
 * Runs a one-to-one NIM chat screen: it resolves the peer's NIM account and numeric user id from
 * the navigation args, and it routes text, emoji, picture, gift, video-call and hold-to-talk voice
 * input through checkVIPTODO. ChatViewModel LiveData (message list, list-change states, scroll
 * targets, fetch state, peer info, received gifts) flows into observers here, which drive
 * ChatMassageAdapter and shift every data index by the adapter's header count. Voice recording
 * works in two halves: the touch listener calls AudioRecorder, and the recorder's callbacks set
 * `started`, which gates the tip updates and the amplitude-polling coroutine. The companion
 * `otherUser` is reset in initView and filled from UserViewModel, and calls, gifts and tracking
 * all read it. onResume and onPause open and close the NIM chatting session and bracket the
 * read-time tracking.
 */
package com.valsalor.live.ui.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnUpFetchListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.extensions.getToUserId
import com.valsalor.live.common.extensions.isNumber
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.PictureSelectorHelp
import com.valsalor.live.common.popup.EmojiPopup
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.common.popup.MsgTipPopup
import com.valsalor.live.common.popup.QuickRechargePopup
import com.valsalor.live.common.popup.ReportPopup
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.YahUtils
import com.valsalor.live.common.widget.decoration.LinearSpaceDecoration
import com.valsalor.live.data.ReportItem
import com.valsalor.live.data.User
import com.valsalor.live.databinding.FragmentChatBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.UserViewModel
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebTools
import com.valsalor.netease.NimUserUpdateLiveData
import com.valsalor.netease.attachments.model.MsgGift
import com.valsalor.netease.event.OnlineStatusLiveData
import com.valsalor.netease.provider.OnlineStateProvider
import com.valsalor.netease.signalling.SignalLingHelper
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatFragment : BaseImmersionFragment<FragmentChatBinding>(), IAudioRecordCallback {

    /**
     * True while a finger is on the voice button; onRecordStart checks it so the recording UI only
     * appears if the finger is still down when the recorder actually starts.
     */
    private var touched = false
    /**
     * Set only by the onRecordStart callback and cleared in onEndAudioRecord; it gates
     * cancelAudioRecord, the amplitude loop and the failure toast.
     */
    private var started = false
    /**
     * Holds the last cancel-zone state, so the tip text changes only when the finger crosses the
     * boundary.
     */
    private var cancelled = false // 是否取消录音
    /**
     * Starts true, meaning text-input mode; changeMode flips it.
     */
    private var isKeyboardShowed = true
    /**
     * The amplitude-polling coroutine, kept so stopAudioRecordAnim can cancel it.
     */
    private var job: Job? = null

    /**
     * Lazy, so requireContext is only called after the fragment is attached; this fragment
     * receives the recorder callbacks.
     */
    private val audioMessageHelper by lazy {
        AudioRecorder(requireContext(), RecordType.AAC, 120, this)
    }
    private val args by navArgs<ChatFragmentArgs>()

    private val mChatAdapter by lazy {
        ChatMassageAdapter().apply {
            // Older messages are requested when an item at adapter position 2 or nearer the top is
            // bound.
            upFetchModule.startUpFetchPosition = 2
            upFetchModule.setOnUpFetchListener(object : OnUpFetchListener {
                override fun onUpFetch() {
                    mViewModel.upFetchMessage()
                }
            })
            upFetchModule.isUpFetchEnable = true
            // Observers use the fragment as lifecycle owner, so their forwarding to the ViewModel
            // stops when the fragment is destroyed.
            translateLiveData.observe(this@ChatFragment) {
                mViewModel.translate(it)
            }
            call.observe(this@ChatFragment) {
                // A call request from a list item is ignored until the peer's User has been loaded
                // into otherUser.
                if (it) {
                    otherUser?.apply {
                        callUser(this)
                    }
                }
            }
        }
    }

    /**
     * This ViewModel is scoped to the fragment, while CallViewModel below is shared with the
     * hosting activity.
     */
    val mViewModel by viewModels<ChatViewModel>()
    private val mCallViewModel by activityViewModels<CallViewModel>()
    private val mUserViewModel by viewModels<UserViewModel>()
    /**
     * The chat menu labels; index 0 is rewritten by updateBlackStatus.
     */
    private val dialogMenuText by lazy { resources.getStringArray(R.array.chat_menu).toMutableList() }
    val mPayViewModel by viewModels<PayViewModel>()

    /**
     * Built once and reused: submit creates an order whose result in paipaiLiveData opens the
     * payment page, and charge == true dismisses it.
     */
    private val quickRechargePopup by lazy {
        QuickRechargePopup(requireContext())
            .setSubmitListener {
                mPayViewModel.subPaiPai(it.goods_id, it.money)
            }
    }
    /**
     * uid becomes the NIM account and callUId the numeric user id after initNimUserId; both start
     * as "0".
     */
    private var uid = "0"
    var callUId: String = "0"

    override fun initView(savedInstanceState: Bundle?) {
        TATrack.userMsg()
        // Cleared so the peer from a previous chat is not used before this chat's user data
        // arrives.
        otherUser = null
        initNimUserId()
        binding.run {
            ClickUtils.applySingleDebouncing(commonBack) {
                findNavController().navigateUp()
            }
            // Empty input only shows a toast; otherwise the text goes through YahUtils.filterMsg
            // before sending and the field is cleared afterwards.
            ClickUtils.applySingleDebouncing(commonSendMessage) {
                checkVIPTODO(this@ChatFragment, "${otherUser?.id}") {
                    if (commonMessageInput.editableText.toString().isEmpty()) {
                        ToastUtils.showShort(R.string.common_message_cant_empty)
                    } else {
                        val str = YahUtils.filterMsg(commonMessageInput.editableText.toString())
                        mViewModel.sendMessage(str)
                        commonMessageInput.editableText.clear()
                    }
                }
            }
            ClickUtils.applySingleDebouncing(actionVideoCall) {
                checkVIPTODO(this@ChatFragment, "${otherUser?.id}") {
                    otherUser?.apply {
                        callUser(this)
                    }
                }
            }
            ClickUtils.applySingleDebouncing(commonActionImage) {
                checkVIPTODO(this@ChatFragment, "${otherUser?.id}") {
                    sendPicture()
                }
            }
            commonMode.setOnClickListener {
                checkVIPTODO(this@ChatFragment, "${otherUser?.id}") {
                    // Without the microphone permission it only requests it, with no callback, so
                    // the user must tap again to switch to voice mode.
                    if (PermissionUtils.isGranted("MICROPHONE")) {
                        changeMode()
                    } else {
                        PermissionUtils.permission("MICROPHONE").request()
                    }
                }
            }
            // Consuming every event (returning true) keeps MOVE and UP events coming to this
            // listener during a press.
            commonVoiceInput.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touched = true
                        onStartAudioRecord()
                    }
                    MotionEvent.ACTION_MOVE -> {
                        touched = true
                        // Each move re-checks whether the finger is in the cancel zone;
                        // cancelAudioRecord ignores repeats.
                        cancelAudioRecord(isCancelled(v, event))
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        touched = false
                        // Releasing inside the cancel zone passes true, so the recording is
                        // discarded instead of sent.
                        onEndAudioRecord(isCancelled(v, event))
                    }
                }
                return@setOnTouchListener true
            }
            ClickUtils.applySingleDebouncing(actionEmoji) {
                checkVIPTODO(this@ChatFragment,"${otherUser?.id}") {
                    val emojiPopup = EmojiPopup(requireContext())
                    emojiPopup.setEmojiClickListener {
                        // The emoji key is sent as a plain text message wrapped in square
                        // brackets.
                        mViewModel.sendMessage("[$it]")
                    }

                    XPopup.Builder(requireContext())
                        .hasShadowBg(false)
                        .asCustom(emojiPopup).show()
                }
            }
            ClickUtils.applySingleDebouncing(actionGift) {
                checkVIPTODO(this@ChatFragment, "${otherUser?.id}") {
                    // The gift goes to the numeric callUId, with the dialog's price value passed
                    // as gift_prop_id; recharge fetches quick-pay goods, which the goodsListData
                    // observer shows in quickRechargePopup.
                    Gift2Dialog(false)
                        .setGiftListener { gift, num, price ->
                            mViewModel.sendGiftToUser(
                                callUId.toInt(),
                                gift,
                                num,
                                gift_prop_id = price,
                            )
                        }.setRechargeListener {
                            mPayViewModel.getQuickPayGoods()
                            TATrack.goldBuyFrom(TATrack.GoldActionFrom.MSG_GIFT_CLICK, otherUser)
                        }.show(parentFragmentManager, "GiftDialog")
                }
            }
            ClickUtils.applySingleDebouncing(commonRightIv) {
                // Fetches the complaint types; the reportListData observer then opens the report
                // dialog.
                mUserViewModel.getComplaintTypeConfig()
            }

            commonChatList.apply {
                adapter = mChatAdapter
                addItemDecoration(LinearSpaceDecoration(1, true))
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(rv, newState)
                        // Any scroll that is not idle (dragging or settling) hides the keyboard.
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            KeyboardUtils.hideSoftInput(binding.rootView)
                        }
                    }
                })
                setOnTouchListener { v, _ ->
                    KeyboardUtils.hideSoftInput(v)
                    // Returning false leaves the touch to the RecyclerView, so scrolling still
                    // works after the keyboard is hidden.
                    false
                }
            }
        }
    }

    /**
     * Swaps between the text field and the voice button and disables send in voice mode, since
     * voice messages are sent on release.
     */
    fun changeMode() {
        with(binding) {
            isKeyboardShowed = !isKeyboardShowed
            if (isKeyboardShowed) {
                commonMode.setImageResource(R.mipmap.ic_mic)
                commonMessageInput.visibility = View.VISIBLE
                commonVoiceInput.visibility = View.GONE
                commonSendMessage.isEnabled = true
            } else {
                commonMode.setImageResource(R.mipmap.ic_keyboard)
                commonMessageInput.visibility = View.GONE
                commonVoiceInput.visibility = View.VISIBLE
                commonSendMessage.isEnabled = false
            }
        }
    }

    /**
     * An empty argument shows a toast and returns early, so both ids stay empty and mChatUid is
     * not set; otherwise the argument becomes the NIM account, and the numeric id is derived back
     * from it.
     */
    private fun initNimUserId() {
        uid = args.otherUid
        callUId = args.otherUid
        if (uid.isEmpty()) {
            toast("用户ID异常")
            return
        }
        uid = uid.getNimAccentId()
        callUId = uid.getToUserId()
        mViewModel.mChatUid = uid
    }

    /**
     * Every picked image or video is sent as its own message.
     */
    fun sendPicture() {
        PictureSelectorHelp.pickImageAndVideo(requireContext()) { list ->
            list.forEach {
                mViewModel.sendMessage(it)
            }
        }
    }

    override fun loadData() {
        // The result comes back through nimUserInfoLiveData into updateUserInfo.
        mViewModel.getUserInfo()
    }

    /**
     * Does nothing unless a logged-in account exists; the signalling requestId is read before the
     * VIP check, and both time arguments come from PhpCurrentTimeUtils when the call is made.
     */
    fun callUser(otherUser: User) {
        AccountHelper.getUserInfo()?.let {
            val requestId = SignalLingHelper.getInstance().requestId
            checkVIPTODO(this, otherUser.id.toString()) {
                Log.e("chat_call", "点击了拨打按钮")
                val finalEndTime = PhpCurrentTimeUtils.currentTimeMillis()
                mCallViewModel.call(
                    requestId,
                    it.id,
                    otherUser.id,
                    finalEndTime,
                    PhpCurrentTimeUtils.currentTimeMillis(),
                    otherUser.sourceType,
                )
                TATrack.callPre(TATrack.CallFrom.FROM_MSG_DETAIL)
                TATrack.callMsgChat(otherUser)
            }
        }
    }

    private fun showReportDialog(list: List<ReportItem>) {
        // The dialog only opens when callUId is numeric; submitting files the complaint and tracks
        // true, and dismissing tracks false with the open time.
        if (callUId.isNumber()) {
            XPopup.Builder(requireContext())
                .autoFocusEditText(false)
                .asCustom(
                    ReportPopup(
                        requireContext(),
                        list,
                        { openTime, item, remark ->
                            mUserViewModel.complaintOtherUser(
                                callUId.toInt(),
                                item.id,
                                remark,
                            )
                            TATrack.pullReport(openTime, callUId, true, TATrack.ReportFrom.FROM_CHAT)
                        },
                        { openTime ->
                            TATrack.pullReport(openTime, callUId, false, TATrack.ReportFrom.FROM_CHAT)
                        }
                    )
                ).show()
        }
    }

    override fun initObserver() {
        mPayViewModel.paipaiLiveData.observe(this) {
            WebTools.startPay(requireContext(), it)
        }
        // All three ViewModels drive the same loading view, so whichever emits last decides
        // whether it shows.
        mViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mUserViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        // A recharge warning, for example on a gift the balance cannot cover, opens the
        // quick-recharge flow like the gift dialog's recharge button.
        mViewModel.needRecharge.observe(this) {
            mPayViewModel.getQuickPayGoods()
            TATrack.goldBuyFrom(TATrack.GoldActionFrom.MSG_GIFT_WARNING, otherUser)
        }
        mViewModel.run {
            fetchLiveData.observe(this@ChatFragment, ::updateFetchState)
            notifyChangedLiveData.observe(this@ChatFragment, ::notifyMessageChanged)
            giftReceivedLiveData.observe(this@ChatFragment, ::playGiftAnim)
            messageListLiveData.observe(this@ChatFragment) {
                mChatAdapter.setNewInstance(it)
            }
            scrollPositionLiveData.observe(this@ChatFragment, ::scroll)
            nimUserInfoLiveData.observe(this@ChatFragment, ::updateUserInfo)
            // The first message load starts only after these observers are attached.
            upFetchMessage(false)
        }
        Bus.attentionChange.observe(this) {
            // A follow-state change refetches the peer's data, which replaces otherUser.
            mUserViewModel.getOtherUserInfo(callUId.toInt())
        }
        mUserViewModel.otherUserData.observe(this) {
            otherUser = it
        }
        NimUserUpdateLiveData.get().observe(this) {
            // NIM user updates arrive as account lists; the peer is refreshed only when its
            // account is among them.
            if (it.contains(uid)) {
                mViewModel.getUserInfo()
            }
        }
        OnlineStatusLiveData.get().observe(this) {
            if (it.contains(uid)) {
                binding.online.setStatus(OnlineStateProvider.isOnline(uid))
            }
        }
        Bus.intoOtherUserDetail().observe(this) {
            // Returns to the peer's profile if it is already on the back stack; otherwise it
            // navigates there and tracks the visit.
            if (!findNavController().popBackStack(R.id.peopleIndexFragment, false)) {
                findNavController().navigate(
                    SplashFragmentDirections.actionGlobalPeopleIndexFragment(callUId.toInt())
                )
                TATrack.visitAnchorProfile(callUId, TATrack.AnchorFrom.FROM_MSG_DETAIL)
            }
        }
        mUserViewModel.reportListData.observe(this) {
            showReportDialog(it)
        }
        mPayViewModel.apiLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        mPayViewModel.goodsListData.observe(this) {
            XPopup.Builder(requireContext()).apply {
                quickRechargePopup.setBag(it)
                asCustom(quickRechargePopup).show()
            }
        }
        mPayViewModel.charge.observe(this) {
            if (it) {
                quickRechargePopup.dismiss()
            }
        }
        // Any emission opens the VIP purchase sheet as a child of this fragment.
        mViewModel.vipRechargeData.observe(this){
            BottomVIPBuyFragment().show(childFragmentManager)
        }
    }

    private fun updateUserInfo(nimUserInfo: NimUserInfo) {
        // Any account containing "admin" (case-insensitive) is shown as a system notification,
        // with no online status and no input bar.
        if (nimUserInfo.account.contains("admin", true)) {
            binding.tvAdmin.visibility = View.VISIBLE
            binding.tvAdmin.text = getString(R.string.systematic_notification)
            binding.online.setVisible(false)
            binding.gpInput.visibility = View.GONE
        } else {
            // check isAnchor
            AccountHelper.getUserInfo()?.apply {
                // For an anchor account, msgTip is shown full-width under the toolbar without
                // shadow or focus, and it passes clicks through to the screen.
                if (isAnchor) {
                    XPopup.Builder(requireContext())
                        .atView(binding.commonChatToolbar)
                        .popupWidth(ScreenUtils.getAppScreenWidth())
                        .isClickThrough(true)
                        .hasShadowBg(false)
                        .isRequestFocus(false)
                        .offsetY((-2).dp)
                        .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(msgTip)
                        .show()
                }
            }
            binding.tvAdmin.visibility = View.GONE
            binding.online.setStatus(OnlineStateProvider.isOnline(uid))
            binding.gpInput.visibility = View.VISIBLE
            binding.nickName.text = nimUserInfo.name
            // Each peer info update also refetches the app-side User, which feeds otherUser.
            mUserViewModel.getOtherUserInfo(callUId.toInt())
            // A missing extension map, a missing "country" key or a non-string value all fall back
            // to "".
            val countryStr = nimUserInfo.extensionMap?.get("country") as? String ?: ""
            mChatAdapter.setPeopleCountry(countryStr)
        }
    }

    private fun scroll(position: Int) {
        // ViewModel positions are data indexes; with one header, position 5 scrolls to adapter
        // position 6.
        binding.commonChatList.scrollToPosition(position + mChatAdapter.headerLayoutCount)
    }

    /**
     * Each attachment is parsed as MsgGift JSON, and only the first message's gift id is played.
     */
    private fun playGiftAnim(messages: List<IMMessage>) {
        val giftCounts =
            messages.map { GsonUtils.fromJson(it.attachStr, MsgGift::class.java) }.map { it.data.gift_id }
        binding.giftPlayerView.play(giftCounts[0].toInt())
    }

    private fun notifyMessageChanged(listState: ListState) {
        // Every branch adds headerLayoutCount to convert data indexes to adapter positions.
        if (listState is ListState.ItemChanged) {
            if (listState.payLoad != null) {
                mChatAdapter.notifyItemChanged(
                    listState.position + mChatAdapter.headerLayoutCount,
                    listState.payLoad
                )
            } else {
                mChatAdapter.notifyItemChanged(listState.position + mChatAdapter.headerLayoutCount)
            }
        } else if (listState is ListState.ItemRangeInserted) {
            // A range as long as the whole list, such as start 0 and end 20 with 20 items, is a
            // first fill and refreshes everything; start 0 and end 10 in a 30-item list inserts 10
            // items at the header offset.
            if (listState.end - listState.start == mChatAdapter.data.size) {
                mChatAdapter.notifyDataSetChanged()
            } else {
                mChatAdapter.notifyItemRangeInserted(
                    listState.start + mChatAdapter.headerLayoutCount,
                    listState.end - listState.start
                )
            }
        } else if (listState is ListState.ItemInserted) {
            LogUtils.d("ItemChanged", "ItemInserted")
            mChatAdapter.notifyItemInserted(listState.position + mChatAdapter.headerLayoutCount)
        }
    }

    private fun updateBlackStatus(isBlack: Boolean) {
        // Only the first menu label changes, between the add-to-blacklist and
        // remove-from-blacklist text.
        dialogMenuText[0] = StringUtils.getString(
            if (isBlack) {
                R.string.remove_from_blacklist
            } else {
                R.string.add_to_blacklist
            }
        )
    }

    private fun updateFetchState(isFetchState: Boolean) {
        // While true, the adapter does not trigger another up-fetch until the ViewModel reports
        // the fetch is done.
        mChatAdapter.upFetchModule.isUpFetching = isFetchState
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChatBinding {
        // Inflated without a parent; the base class attaches the root view.
        return FragmentChatBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        // Tells the NIM SDK that this P2P session is the one on screen.
        NIMSDK.getMsgService().setChattingAccount(mViewModel.mChatUid, SessionTypeEnum.P2P)
        // Marks when reading started; onPause reports it.
        currentTime = TimeUtils.getNowString()
    }

    override fun onPause() {
        super.onPause()
        // Clears the chatting session so NIM no longer treats this peer as open.
        NIMSDK.getMsgService().setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
        msgTip.dismiss()
        if (uid.contains("admin", true)) {
            TATrack.msgReadSystem(currentTime)
        } else {
            // The last message time, or 0 when the list is empty, is reported as the peer-side
            // time.
            val otherTime = mChatAdapter.data.let {
                if (it.isNotEmpty()) it.last().time else 0L
            }
            val userInfo = AccountHelper.getUserInfo()
            TATrack.msgRead(
                currentTime,
                otherTime,
                if (userInfo == null) null else if (userInfo.isAnchor) userInfo else otherUser,
            )
        }

    }

    override fun initImmersionBar() {
        setGrayNavigationBarStyle(true)
    }

    private fun onStartAudioRecord() {
        // Keeps the screen on while the finger holds the record button; onEndAudioRecord clears
        // the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        audioMessageHelper.startRecord()
        cancelled = false
    }

    private fun onEndAudioRecord(cancel: Boolean) {
        // Clearing started ends the amplitude loop on its next pass and blocks further cancel-zone
        // updates.
        started = false
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Passing cancel tells the recorder whether to discard the recording or finish it.
        audioMessageHelper.completeRecord(cancel)

        binding.commonVoiceInput.run {
            text = getString(R.string.press_key_to_speak)
            setTextColor(ColorUtils.getColor(R.color.text_color_666666))
            background = ResourceUtils.getDrawable(R.drawable.common_bg_message_edit)
        }

        stopAudioRecordAnim()
    }

    private fun cancelAudioRecord(cancel: Boolean) {
        // Moves before the recorder reports it has started are ignored.
        if (!started) {
            return
        }
        if (cancelled == cancel) {
            return
        }
        cancelled = cancel
        updateTimerTip(cancel)
    }

    private fun updateTimerTip(cancel: Boolean) {
        if (cancel) {
            binding.recordTips.text = getString(R.string.record_tip_loosen)
        } else {
            binding.recordTips.text = getString(R.string.record_tip_swipe)
        }
    }

    private fun playAudioRecordAnim() {
        with(binding) {
            recordLayout.visibility = View.VISIBLE
            // Polls every 40 ms while started; integer division scales the amplitude, so 2550
            // becomes 25.
            job = lifecycleScope.launch {
                while (started) {
                    delay(40)
                    val amp = audioMessageHelper.getCurrentRecordMaxAmplitude()
                    recordWave.updateWave(amp / 100)
                }
            }
        }
    }

    private fun stopAudioRecordAnim() {
        // Cancelling stops the polling loop even if started is still true, for example after
        // reaching the max time.
        job?.run {
            cancel()
        }
        binding.recordLayout.visibility = View.GONE
    }

    private fun isCancelled(view: View, event: MotionEvent): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Cancels when the finger leaves the view sideways or rises more than 40 pixels above its
        // top: a view at x 100 with width 200 cancels at rawX 350, and with its top at 1000 it
        // cancels at rawY 950; moving below the view never cancels.
        return event.rawX < location[0] || event.rawX > location[0] + view.width ||
            event.rawY < location[1] - 40
    }

    override fun onRecordReady() {
    }

    override fun onRecordStart(audioFile: File?, recordType: RecordType?) {
        // started is set even if the finger has already lifted; the UI update is skipped in that
        // case.
        started = true
        if (!touched) {
            return
        }
        binding.commonVoiceInput.run {
            text = getString(R.string.loosen_the_end)
            setTextColor(ColorUtils.getColor(R.color.white))
            background = ResourceUtils.getDrawable(R.drawable.common_bg_message_edit_pressed)
        }
        updateTimerTip(false)
        playAudioRecordAnim()
    }

    override fun onRecordSuccess(audioFile: File?, audioLength: Long, recordType: RecordType?) {
        if (audioFile != null) {
            // Only lengths above 1000 are sent; a shorter recording, such as 800, has its file
            // deleted.
            if (audioLength > 1000) {
                mViewModel.sendMessage(audioFile, audioLength)
            } else {
                audioFile.delete()
            }
        }
    }

    override fun onRecordFail() {
        // The failure toast appears only if recording had actually started.
        if (started) {
            ToastUtils.showShort(getString(R.string.record_failed))
        }
    }

    override fun onRecordCancel() {
    }

    override fun onRecordReachedMaxTime(maxTime: Int) {
        // At the recorder's max time, the animation stops and the recording is finished through
        // handleEndRecord with true.
        stopAudioRecordAnim()
        audioMessageHelper.handleEndRecord(true, maxTime)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the recorder when the fragment is destroyed.
        audioMessageHelper.destroyAudioRecorder()
    }

    // 消息提示
    private val msgTip by lazy {
        // Shown in updateUserInfo for anchors and dismissed in onPause.
        MsgTipPopup(requireContext())
    }
    /**
     * Set in onResume, which always runs before onPause reads it.
     */
    private lateinit var currentTime: String

    companion object {
        /**
         * Shared by all instances of this fragment: it is set from otherUserData, cleared in
         * initView, and read by calls, gifts and tracking.
         */
        var otherUser: User? = null
    }
}
