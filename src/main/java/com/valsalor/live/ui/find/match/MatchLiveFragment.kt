/*
 * Runs the screen for one matched video call and chooses between two video engines for it: Zego
 * when the call data's livehub_my_token is empty, and Agora (RtcEngine) when it is not. The shared
 * matchState drives the flow through updateState. States 0 and 10 start the engine and show the
 * other user, state 1 tears the engine down, and state 4 stops the ringtone and records the
 * result. Event-bus observers handle like events, gold-balance warnings and cancellation. A low
 * balance schedules a delayed quick-recharge offer and a countdown, and the countdown hangs up the
 * call when it reaches zero. Remote audio and the voice and message buttons stay enabled only for
 * VIP or anchor accounts.
 */
package com.valsalor.live.ui.find.match

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.ext.YahAnimUtils
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.socket.entity.SocketMessage
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.RingtonePlayUtils
import com.valsalor.live.common.zego.ZegoHelper
import com.valsalor.live.databinding.FragmentMatchLiveBinding
import com.valsalor.live.pay.PayViewModel
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.find.FindViewModel
import com.valsalor.live.ui.find.match.popup.MatchPopup
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebTools
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoStream
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the live matched call, with the local preview in flLocalVideoViewContainer and the peer in
 * flRemoteVideoViewContainer.
 */
class MatchLiveFragment : BaseImmersionFragment<FragmentMatchLiveBinding>() {
    /**
     * Activity-scoped, so the other fragments of the host activity see the same call data, match
     * state and countdown.
     */
    internal val mTalkViewModel by activityViewModels<MatchTalkViewModel>()
    /**
     * Fragment-scoped, so like and hang-up requests live only as long as this screen.
     */
    private val mFindViewModel by viewModels<FindViewModel>()

    /**
     * Activity-scoped as well; initView sets its callType to 2 and onDetach clears it to null.
     */
    internal val mCallViewModel by activityViewModels<CallViewModel>()

    //关注逻辑
    private var isUserLike = false//用户关注主播
    /**
     * Passed to the like tracking calls and to TATrack.matchFinish in state 4.
     */
    private var isAnchorLike = false//主播关注用户

    /**
     * Delay in seconds before the quick-recharge goods are requested. A non-zero show_time
     * overwrites it, and the new value is kept for later warnings.
     */
    private var showQuickRechargeTime = 20L

    /**
     * Disposed and cleared in onDetach.
     */
    internal var mAgoraTimeOutDisposable: Disposable? = null

    //快捷充值弹窗
    private var quickRechargePopup: BasePopupView? = null

    internal val mPayViewModel by viewModels<PayViewModel>()

    /**
     * Payload broadcast to the peer once its Zego stream starts playing.
     */
    private val userReady = "USER_READY"

    /**
     * Bound to the main looper, so posted runnables can touch views; joinTimeOutRunnable is
     * removed from it in onDetach and in state 1.
     */
    internal val handler = Handler(Looper.getMainLooper())

    private val mYahAnimUtils by lazy {
        YahAnimUtils(this)
    }

    /**
     * Does nothing without call data. Otherwise it shows the offline toast and reports the timeout
     * with a code chosen by whether the current user is an anchor. Its last flag is true only on
     * the Agora path, i.e. when the token is non-empty. It then moves the match state to cancel.
     */
    internal val joinTimeOutRunnable = Runnable {
        mTalkViewModel.myCallData.value?.let { myCallData ->
            Toast.makeText(requireContext(), getString(R.string.target_offline), Toast.LENGTH_SHORT)
                .show()
            mCallViewModel.callTimeout(
                myCallData.call_id!!,
                AccountHelper.account.toInt(),
                PhpCurrentTimeUtils.currentTimeMillis(),
                if (AccountHelper.getUserInfo()?.isAnchor == true) -304 else -303,
                !myCallData.livehub_my_token.isNullOrEmpty()
            )
            //go idle, and added reason
            mTalkViewModel.setStateCancel()

            TATrack.setMatchEndReason(TATrack.CallEndReason.HEART_OUT_TIME)
        }
    }

    /**
     * Lazy, so the handler is created only when initEngine first binds it on the Zego path.
     */
    private val mZegoEventHandler by lazy { MatchZegoEventHandler(this) }

    /**
     * Lazy; it is first needed when initializeAgoraEngine passes it to RtcEngine.create.
     */
    private val mRtcEventHandler by lazy { MatchRtcEventHandler(this) }

    /**
     * 本地画面显示
     */
    internal fun setupZegoLocalVideo() {
        // A new TextureView is added on every call, and ASPECT_FILL crops the preview to fill the
        // container.
        val view = TextureView(requireContext())
        binding.flLocalVideoViewContainer.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        Log.e("nino", "设置本地预览")
        val canvas = ZegoCanvas(view)
        canvas.viewMode = ZegoViewMode.ASPECT_FILL
        ZegoHelper.getInstance().startPreview(canvas)
    }

    /**
     * 设置远端画面
     */
    internal fun setupZegoRemoteVideo(stream: ZegoStream) {
        //context 为空时不处理
        context ?: return
        val textureView = TextureView(requireContext())
        binding.flRemoteVideoViewContainer.addView(
            textureView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val streamID = stream.streamID
        val canvas = ZegoCanvas(textureView).apply {
            viewMode = ZegoViewMode.ASPECT_FILL
        }
        // Plays the peer's stream by its ID into the new view.
        ZegoHelper.getInstance().startPlayingStream(streamID, canvas)

        val otherUser = mTalkViewModel.otherUser.value
        // Tells the peer this side is ready, addressed with the other user's id converted by
        // getNimAccentId.
        ZegoHelper.getInstance().sendBroadcastMessage(
            otherUser?.id.toString().getNimAccentId(),
            userReady
        ) { errorCode, roomID ->
            if (errorCode == 1002055) {//sendBroadcastFailed,
                // This error code ends the call: it records a stream-close reason and then leaves
                // through onCallerLeave.
                TATrack.setMatchEndReason(TATrack.CallEndReason.ZEGO_STREAM_CLOSE)
                onCallerLeave()
            }
            if (errorCode == 0)
                LogUtils.dTag(tag, "sendBroadcastMessage Success, $roomID")
            else
                LogUtils.dTag(tag, "sendBroadcastMessage failed, $roomID")
        }

        // Records when remote video began, for tracking.
        TATrack.setMatchPullTime()
    }

    /**
     * Reads the app id from manifest metadata "agoraAppId". Any failure is only logged and leaves
     * mRtcEngine null, so every later mRtcEngine?. call does nothing.
     */
    private fun initializeAgoraEngine() {
        try {
            mRtcEngine = RtcEngine.create(
                requireContext(),
                MetaDataUtils.getMetaDataInApp("agoraAppId"),
                mRtcEventHandler
            )
            // By default, video is disabled, and you need to call enableVideo to start a video stream.
            setupAgoraLocalVideo()
        } catch (e: Exception) {
            LogUtils.e(e.printStackTrace())
        }
    }

    /**
     * Null until initializeAgoraEngine succeeds. It is set back to null after RtcEngine.destroy in
     * onDetach and in state 1, and initEngine uses that null check to create the engine only once.
     */
    private var mRtcEngine: RtcEngine? = null

    private fun setupAgoraLocalVideo() {
        // Enable the video module.
        mRtcEngine?.enableVideo()
        // Create a TextureView object.
        // Set the local video view.
        val view = RtcEngine.CreateTextureView(requireContext())
        binding.flLocalVideoViewContainer.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The last VideoCanvas argument is the uid; 0 denotes the local user here.
        mRtcEngine?.setupLocalVideo(
            VideoCanvas(
                view,
                4,
                0
            )
        )

        // Records when local publishing was set up, for tracking.
        TATrack.setMatchPushTime()
    }

    /**
     * Precondition: myCallData must be non-null and livehub_my_id must hold a number. A null id
     * throws on !!, and a non-numeric one throws NumberFormatException from toInt.
     */
    private fun joinChannel() {
        // Join the channel with the call's token and channel id
        mRtcEngine?.joinChannel(
            mTalkViewModel.myCallData.value!!.livehub_my_token,
            mTalkViewModel.myCallData.value!!.signalling_channel_id, null,
            mTalkViewModel.myCallData.value!!.livehub_my_id!!.toInt()
        )
    }


    internal fun setupAgoraRemoteVideo(uid: Int) {
        // Only the first remote uid gets a view; later callbacks return early while the container
        // has a child.
        if (binding.flRemoteVideoViewContainer.childCount >= 1) {
            return
        }
        val view = RtcEngine.CreateRendererView(requireContext())
        binding.flRemoteVideoViewContainer.addView(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mRtcEngine?.setupRemoteVideo(
            VideoCanvas(
                view,
                4,
                uid
            )
        )
        // Records the pull time, like the Zego remote path does.
        TATrack.setMatchPullTime()
    }

    /**
     * 其他⽤户离开
     */
    internal fun onCallerLeave() {
        // Leaves whichever engine is active before the shared view model hangs up.
        logOutRoom()
        mTalkViewModel.hangUp()

    }

    private fun logOutRoom(){
        // Chooses the engine the same way initEngine does: Zego logout for an empty token,
        // otherwise it leaves the Agora channel. Without call data it does nothing.
        mTalkViewModel.myCallData.value?.let {
            if (it.livehub_my_token.isNullOrEmpty()) {
                ZegoHelper.getInstance().logoutZegoRoom()
            } else {
                mRtcEngine?.leaveChannel()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Marks the current call type for the activity-scoped CallViewModel.
        mCallViewModel.callType.value = 2
        binding.btnLove.debounceClick {
            mTalkViewModel.myCallData.value?.run {
                // Sends the like for this call and user; the button's enabled state then follows
                // likeStateLiveData.
                mFindViewModel.matchILike(call_id!!, user_id!!)
            }
        }
        binding.btnExit.debounceClick {
            // Sends the hang-up with the call id, the account and two current timestamps, then
            // moves the match state to hang-up. The end reason recorded depends on whether the
            // user is an anchor.
            ZegoHelper.getInstance().logoutZegoRoom()
            val time = PhpCurrentTimeUtils.currentTimeMillis()
            mTalkViewModel.myCallData.value?.let {
                mFindViewModel.matchHangup(
                    it.call_id!!,
                    AccountHelper.account.toInt(),
                    time,
                    PhpCurrentTimeUtils.currentTimeMillis(),
                    200
                )
                mTalkViewModel.hangUp()
                AccountHelper.getUserInfo()?.let {
                    TATrack.setMatchEndReason(if (it.isAnchor) TATrack.CallEndReason.ANCHOR_CANCEL else TATrack.CallEndReason.USER_CANCEL)
                }
            }
        }

        //音频
        binding.btnVoice.debounceClick {
            // VIP or anchor users get no action here, since their audio is already unmuted by
            // setAudioOrMsgState. Everyone else is offered the VIP sheet, and the source is
            // tracked.
            AccountHelper.getUserInfo()?.also {
                //非vip非主播去充值
                if (it.isVip || it.isAnchor) {
                } else {
                    BottomVIPBuyFragment().show(childFragmentManager)
                    TATrack.vipBuyFrom(
                        TATrack.VIPActionFrom.MATCH_AUDIO,
                        mTalkViewModel.otherUser.value?.id.toString()
                    )
                }
            }
        }

        //消息
        binding.btnMsg.debounceClick {
            // Eligible users only see a "stay tuned" toast; the others are offered VIP.
            AccountHelper.getUserInfo()?.also {
                //非vip非主播去充值
                if (it.isVip || it.isAnchor) {
                    ToastUtils.showShort(getString(R.string.stay_tuned))
                } else {
                    BottomVIPBuyFragment().show(childFragmentManager)
                }
            }
        }

        //手动充值
        binding.ivRecharge.debounceClick {
            // Shows the popup only if a goods emission has already built it, and hides the icon
            // either way.
            quickRechargePopup?.show()
            binding.ivRecharge.setVisible(false)
            TATrack.goldBuyFrom(
                TATrack.GoldActionFrom.MATCH_CLICK,
                mTalkViewModel.otherUser.value
            )
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMatchLiveBinding.inflate(inflater)


    /**
     * Releases everything tied to the call: the timers, the popup, the room or channel, the
     * pending timeout and both engines. Any exception is swallowed, but the finally block always
     * resets the talk status to free.
     */
    override fun onDetach() {
        try {
            mCallViewModel.callType.value = null
            mAgoraTimeOutDisposable?.dispose()
            mAgoraTimeOutDisposable = null

            noMoneyObservable?.dispose()
            noMoneyObservable = null

            quickRechargePopup?.dismiss()

            logOutRoom()

            handler.removeCallbacks(joinTimeOutRunnable)
            // Unlike state 1, this uses the full destroy rather than
            // destroyZegoExpressEngineNotReset.
            ZegoHelper.getInstance().destroyZegoExpressEngine()
            if (mRtcEngine != null) {
                RtcEngine.destroy()
                mRtcEngine = null
            }
        } catch (e: Exception) {
        } finally {
            TalkHelper.instance.setTalkStatus(TalkHelper.TALK_FREE)
        }
        super.onDetach()
    }

    override fun initObserver() {
        super.initObserver()
        // Shows the loading view while a pay request is in flight.
        mPayViewModel.apiLoading.observe(this) {
            if (it)
                showLoading()
            else
                hideLoading()
        }
        //充值弹窗
        mPayViewModel.matchRechargeGoodItem.observe(this) {
            if (quickRechargePopup == null) {
                quickRechargePopup = XPopup.Builder(requireContext()).asCustom(
                    MatchPopup(requireContext(), it).apply {
                        recharge = {
                            GoodItemPayLambda(this@MatchLiveFragment)(it)
                        }
                        doAfterDismiss = {
                            RechargeVisibleLambda(this@MatchLiveFragment)()
                        }
                    })
            }
            quickRechargePopup?.show()
        }
        // A successful charge closes the offer and hides the manual recharge icon.
        mPayViewModel.charge.observe(this) {
            if (it) {
                quickRechargePopup?.dismiss()
                binding.ivRecharge.setVisible(false)
            }
        }
        // Opens the payment page for the payload emitted.
        mPayViewModel.paipaiLiveData.observe(this) {
            WebTools.startPay(requireContext(), it)
        }

        mTalkViewModel.matchState.observe(this) {
            updateState(it)
        }

        //自己取消
        Bus.authorCancel().observe(this) {
            val myCallData = mTalkViewModel.myCallData.value
            myCallData?.run {
                if (!livehub_my_token.isNullOrEmpty()) {
                    mTalkViewModel.setStateReject()
                }
            }
        }

        //金币充足时停止倒计时
        Bus.goldChangeEvent().observe(this) {
            (parentFragment as? MatchFragment)?.run {
                if (it.gold_num > callPrice) {
                    mTalkViewModel.stopCount()
                }
            }
        }

        //金币不足
        Bus.goldNotEnoughEvent().observe(this) {
            L.e("okhttp", "金币不足 20秒后弹出显示弹窗")
            // A null show_time schedules no offer but still sets the countdown, and 0 keeps the
            // previous delay. For example, show_time 15 gives a delay of 15 s, which becomes a
            // 15000 ms timer.
            val pre = it.show_time

            if (pre != null) {
                val delay = pre.toInt()
                if (delay != 0)
                    showQuickRechargeTime = delay.toLong()

                // Disposes any pending timer so at most one offer is scheduled.
                noMoneyObservable?.dispose()
                noMoneyObservable = null

                noMoneyObservable = Observable.just(1).delay(
                    showQuickRechargeTime.times(
                        1000
                    ), TimeUnit.MILLISECONDS
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        L.e("okhttp", "金币不足 倒计时20s结束")
                        // Skips the request if the fragment lost its activity while waiting.
                        if (activity != null) {
                            mPayViewModel.requestMatchQuicklyGoods()
                            TATrack.goldBuyFrom(
                                TATrack.GoldActionFrom.MATCH_WARNING,
                                mTalkViewModel.otherUser.value
                            )
                        }
                    }
            }

            //设置倒计时
            mTalkViewModel.setCountDown(it.finish_time * 1000L)
        }

        // Only a value of 0 causes any action in setCountDownView.
        mTalkViewModel.countDownLiveData.observe(this) {
            setCountDownView(it)
        }

        //喜欢
        mFindViewModel.likeStateLiveData.observe(this) {
            // A null value disables the button, the same as false.
            binding.btnLove.isEnabled = it == true
        }

        //监听喜欢接口返回，直接控制UI
        Bus.likeState().observe(this) {
            when (it.state) {
                // The peer liked me. An anchor records that the user liked; a regular user records
                // that the anchor liked.
                SocketMessage.MATCH_CALL_OTHER_LIKE_ME_CODE -> {
                    binding.btnLove.background = ResourceUtils.getDrawable(R.drawable.ic_love_red)
                    show2Second(binding.tvLoveLeft)
                    AccountHelper.getUserInfo()?.let { user ->
                        if (user.isAnchor) {
                            isUserLike = true
                            TATrack.matchUserLike(
                                mTalkViewModel.otherUser.value,
                                isAnchorLike
                            )
                        } else {
                            isAnchorLike = true
                            TATrack.matchAnchorLike(
                                isUserLike,
                                mTalkViewModel.otherUser.value?.id.toString()
                            )
                        }
                    }
                }

                SocketMessage.MATCH_CALL_I_LIKE_OTHER_CODE -> {
                    binding.btnLove.background = ResourceUtils.getDrawable(R.drawable.ic_love_blue)
                    show2Second(binding.tvLoveRight)
                    AccountHelper.getUserInfo()?.let { user ->
                        if (user.isAnchor) {
                            isAnchorLike = true
                            TATrack.matchAnchorLike(isUserLike, user.id.toString())
                        } else {
                            isUserLike = true
                            TATrack.matchUserLike(
                                mTalkViewModel.otherUser.value,
                                isAnchorLike
                            )
                        }
                    }
                }

                // Mutual like: the labels that are already showing are not animated again.
                SocketMessage.MATCH_CALL_LIKE_EACH_OTHER_CODE -> {
                    binding.btnLove.background = ResourceUtils.getDrawable(R.drawable.ic_love_each)
                    if (binding.tvLoveLeft.visibility != View.VISIBLE) {
                        show2Second(binding.tvLoveLeft)
                    }

                    if (binding.tvLoveRight.visibility != View.VISIBLE) {
                        show2Second(binding.tvLoveRight)
                    }
                }
            }
        }

        // VIP or anchor status may change mid-call, for example after buying VIP, so audio and
        // button states are re-applied.
        Bus.userInfoChange.observe(this) {
            setAudioOrMsgState()
        }

    }

    /**倒数X秒后弹出快捷充值弹窗**/
    private var noMoneyObservable: Disposable? = null

    /**
     * Non-VIP, non-anchor users have all remote audio muted in both engines. For an engine that
     * does not exist, the call does nothing; for Zego, it goes to whatever ZegoHelper holds.
     */
    private fun setAudioOrMsgState() {
        AccountHelper.getUserInfo()?.run {
            ZegoHelper.getInstance().muteAllPlayStreamAudio(!(isVip || isAnchor))
            mRtcEngine?.muteAllRemoteAudioStreams(!(isVip || isAnchor))
            binding.btnVoice.background = ResourceUtils.getDrawable(
                if (isVip || isAnchor) R.drawable.ic_voice_on else R.drawable.ic_voice_off
            )
            binding.btnMsg.background = ResourceUtils.getDrawable(
                if (isVip || isAnchor) R.drawable.ic_msg_on else R.drawable.ic_msg_off
            )
        }
    }

    /**
     * Slides the label in over 350 ms, waits 2 s and slides it out. lifecycleScope cancels this if
     * the fragment is destroyed mid-way.
     */
    private fun show2Second(view: View) {
        lifecycleScope.launch {
            mYahAnimUtils.bottomInAnim(view, duration = 350, true)
            withContext(Dispatchers.IO) { delay(2000) }
            mYahAnimUtils.bottomInAnim(view, duration = 350, false)
        }
    }

    /**
     * State 0 or 10 starts the call; state 1 releases the engines but uses the Zego destroy
     * variant that keeps state; state 4 only stops the ringtone and tracks the finish. Other
     * values are ignored.
     */
    private fun updateState(callingType: Int) {
        when (callingType) {
            0, 10 -> {
                initEngine()
                binding.run {
                    tvNickname.text = mTalkViewModel.otherUser.value?.nickName
                    ImageLoader.load(ivAvatar, mTalkViewModel.otherUser.value?.avatar)
                }
            }

            1 -> {
                logOutRoom()

                handler.removeCallbacks(joinTimeOutRunnable)
                ZegoHelper.getInstance().destroyZegoExpressEngineNotReset()
                if (mRtcEngine != null) {
                    RtcEngine.destroy()
                    mRtcEngine = null
                }
            }

            4 -> {
                RingtonePlayUtils.stop()

                val otherUser = mTalkViewModel.otherUser.value
                TATrack.matchFinish(
                    isAnchorLike,
                    isUserLike,
                    otherUser,
                    mTalkViewModel.myCallData.value?.call_id.toString()
                )
            }
        }
    }

    /**
     * On the Zego path it initializes the engine, binds the handler and logs in only if channelID
     * is set. On the Agora path it creates the engine once and then joins. Audio state is applied
     * last, after the engine exists, so the mute reaches it.
     */
    private fun initEngine() {
        mTalkViewModel.myCallData.value?.run {
            if (livehub_my_token.isNullOrEmpty()) {
                ZegoHelper.getInstance().initZego()
                ZegoHelper.getInstance().bindZegoEventHandler(mZegoEventHandler)
                mTalkViewModel.channelID.value?.also {
                    ZegoHelper.getInstance().loginRoom(it, AccountHelper.nim_account)
                }
            } else {
                if (mRtcEngine == null) {
                    initializeAgoraEngine()
                }
                // Join a channel.
                joinChannel()
            }
            setAudioOrMsgState()
        }
    }

    /**
     * Makes the title area sit under a transparent status bar.
     */
    override fun initImmersionBar() {
        setTransGrayNavigationBarStyle(false, binding.vTitle)
    }

    /**
     * Reaching zero hangs up the same way as the exit button, but records insufficient balance as
     * the end reason; other values do nothing.
     */
    private fun setCountDownView(time: Long) {
        if (time == 0L) {
            ZegoHelper.getInstance().logoutZegoRoom()
            val time = PhpCurrentTimeUtils.currentTimeMillis()
            mTalkViewModel.myCallData.value?.let {
                mFindViewModel.matchHangup(
                    it.call_id!!,
                    AccountHelper.account.toInt(),
                    time,
                    PhpCurrentTimeUtils.currentTimeMillis(),
                    200
                )
                mTalkViewModel.hangUp()
            }
            TATrack.setMatchEndReason(TATrack.CallEndReason.USER_INSUFFICIENT_BALANCE)
        }
    }
}
