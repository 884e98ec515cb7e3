/*
 * Runs the screen for one video call, either placing it (CALL_TYPE_CALL) or receiving it
 * (CALL_TYPE_ANSWER), from navigation arguments that carry the peer's profile and the call data.
 * initView fills the views, starts the ringtone and arms a timeout; initObserver then wires
 * view-model LiveData into updateCallState, callAnswer and the two config handlers. Call state
 * changes drive the screen: connecting, showing the child call container, or ending through finish
 * or toEndPage. The evaluate and profit flags set by the config handlers are read later by
 * toEndPage, and isCanceled stops all state handling once a cancel arrives. onDestroy stops the
 * ringtone, heartbeat and timeout and reports tracking.
 */
package com.valsalor.live.ui.call

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.CALL_STATE_CANCEL_OUT_TIME
import com.valsalor.live.common.CALL_STATE_CONNECTED_CANCEL
import com.valsalor.live.common.CALL_STATE_CONNECTED_FAILED
import com.valsalor.live.common.CALL_STATE_CONNECTED_FINISH
import com.valsalor.live.common.CALL_STATE_CONNECTED_REJECT
import com.valsalor.live.common.CALL_STATE_CONNECTED_REJECT_BUSY
import com.valsalor.live.common.CALL_STATE_CONNECTED_SUCCEED
import com.valsalor.live.common.CALL_STATE_CONNECTION
import com.valsalor.live.common.CALL_STATE_WAITING
import com.valsalor.live.common.CALL_TYPE_ANSWER
import com.valsalor.live.common.CALL_TYPE_CALL
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.ext.getApplication
import com.valsalor.live.common.extensions.getNimAccentId
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.getNumberFormat
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.RingtonePlayUtils
import com.valsalor.live.data.CallReason
import com.valsalor.live.data.EvaluateSettingConfig
import com.valsalor.live.data.ProfitSettingConfig
import com.valsalor.live.databinding.FragmentCallBinding
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.track.TATrack
import com.valsalor.netease.attachments.CallOrderAttachment
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.MsgCallOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both button handlers and state handlers read the generated navigation args, so every path
 * assumes args.myCallData and args.userInfo describe the same call.
 */
class VideoCallFragment : BaseFragment<FragmentCallBinding>() {
    /**
     * Runtime class name, used as the log tag when an invite fails in callOther.
     */
    private val TAG = javaClass.name
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * these instances and their state.
     */
    private val mViewModel: VideoCallViewModel by activityViewModels()
    private val mCallViewModel: CallViewModel by activityViewModels()
    /**
     * Set once when a cancel state arrives; from then on updateCallState returns early for every
     * later state.
     */
    private var isCanceled = false
    /**
     * Bound to the main looper so timeoutRunnable runs on the UI thread and may touch views and
     * finish the activity.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val args: VideoCallFragmentArgs by navArgs()
    /**
     * The config flags below default to false, so if no config has arrived when the call ends,
     * toEndPage just closes the activity.
     */
    private var evaluationOpen = false
    private var tagMax = 0
    private var profitOpen = false
    private var timeOpen = false
    private var totalPointsOpen = false
    private var callPointsOpen = false
    private var giftPointsOpen = false
    private var experienceOpen = false
    private var giftListOpen = false
    /**
     * Posted in initView; removed when the call connects and in onDestroy, so it fires only if
     * neither happens first.
     */
    private val timeoutRunnable = Runnable {
        cancelWithTimeout()
    }

    override fun initView(savedInstanceState: Bundle?) {
        RingtonePlayUtils.playRingtone() // 播放来电铃声
        // Hands the same navigation args to the child fragment already in R.id.container; if no
        // fragment is there, the call does nothing.
        childFragmentManager.findFragmentById(R.id.container)?.arguments =
            args.toBundle()
        mViewModel.otherUid = args.userInfo.id.toString()
        mViewModel.callId = args.myCallData.call_id
        binding.tvNickname.text = args.userInfo.nickName
        ImageLoader.load(binding.ivAvatar, args.userInfo.avatar)
        ImageLoader.load(
            binding.ivLiveBg,
            args.userInfo.avatar,
            ImageLoader.sBlurTransConfig25
        )
        binding.tvPrice.text = args.userInfo.price.getNumberFormat()
        // Anchors do not see the price; INVISIBLE keeps the layout space so other views do not
        // shift.
        binding.llShowPrice.visibility =
            if (AccountHelper.getUserInfo()?.isAnchor == true)
                View.INVISIBLE
            else
                View.VISIBLE

        // Any other callType leaves both buttons unwired.
        when (args.callType) {
            CALL_TYPE_CALL -> {
                showCallView()
            }

            CALL_TYPE_ANSWER -> {
                showAnswerView()
            }
        }

        // callTimeout is in seconds, so a value of 30 schedules cancelWithTimeout after 30000 ms.
        handler.postDelayed(timeoutRunnable, AccountHelper.callTimeout * 1000L)

        // Settings.System.canWrite needs API 23, and writing system brightness needs that
        // permission granted.
        if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.M
        ) {
            if (Settings.System.canWrite(context)) {
                // 获取当前亮度
                if (AccountHelper.getUserInfo()?.isAnchor == true) {
                    // Only raises brightness for anchors; a value already at 80 or above is left
                    // unchanged.
                    if (BrightnessUtils.getBrightness() < 80) {
                        // 设置屏幕亮度为 80
                        BrightnessUtils.setBrightness(80)
                    }
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Registered before the observers so talk events can start feeding the view model;
        // onDestroy unregisters it.
        mViewModel.registerTalkHelperObservable(this)
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        mViewModel.callState.observe(this, ::updateCallState)

        // A successful answer starts the heartbeat for the receiving side; the calling side starts
        // it in showCallView.
        mCallViewModel.callAnswerLiveData.observe(this, ::callAnswer)
        mViewModel.evaluateState.observe(this, ::initEvaluate)
        mViewModel.profitState.observe(this, ::initProfit)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCallBinding {
        // Inflated without a parent; the base class supplies the container.
        return FragmentCallBinding.inflate(inflater)
    }

    override fun onResume() {
        super.onResume()
        binding.root.apply {
            isFocusableInTouchMode = true
            requestFocus()
            // Swallows only the key-down of Back, so the user cannot leave the call with the Back
            // button; every other key passes through.
            setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    true
                } else
                    false
            }
        }
    }

    override fun onDestroy() {
        // Tear-down order: stop sound, detach from talk events, reset state, stop heartbeat and
        // pending timeout, then mark the talk helper free for the next call.
        RingtonePlayUtils.stop()
        super.onDestroy()
        mViewModel.unRegisterTalkHelperObservable(this)
        mViewModel.setStateDefault()
        mCallViewModel.stopHeart()
        // Without this, the timeout could still fire after the screen is gone.
        handler.removeCallbacks(timeoutRunnable)
        TalkHelper.instance.setTalkStatus(TalkHelper.TALK_FREE)

        // The tracking channel is AGORA when the peer isOtherAnchor and ZEGO otherwise.
        when (args.callType) {
            CALL_TYPE_CALL -> {
                TATrack.call(
                    args.myCallData.call_id.toString(), args.userInfo

                    , if (args.userInfo.isOtherAnchor) TATrack.CallChannel.AGORA else TATrack.CallChannel.ZEGO
                )
            }

            CALL_TYPE_ANSWER -> {
                TATrack.recall(
                    args.myCallData.call_id.toString(), true,
                    anchor = args.userInfo
                )
            }
        }

    }

    /**
     * Outgoing call setup: hides the answer button, wires reject, and starts signalling only when
     * isGoodEnough is true.
     */
    private fun showCallView() {
        TATrack.userCall()
        TATrack.callAmount()
        TATrack.callStart()

        binding.ivAnswer.visibility = View.GONE
        context?.let {
            binding.tvCallState.text =
                getString(R.string.wait_for_answer_video)
        }
        // The button disables itself so a second tap cannot send a second cancel. Without
        // isGoodEnough nothing was started, so it just closes the activity.
        ClickUtils.applySingleDebouncing(binding.ivReject) { it ->
            it.isEnabled = false
            if (args.myCallData.isGoodEnough) {
                // Cancel action code: -201 when the local user is an anchor, -200 otherwise.
                cancel(
                    if (AccountHelper.getUserInfo()?.isAnchor == true)
                        -201
                    else
                        -200, PhpCurrentTimeUtils.currentTimeMillis()
                )
                TATrack.callResult(TATrack.CallResult.USER_CANCEL)
            } else {
                context?.let { finish() }
            }
        }
        if (args.myCallData.isGoodEnough) {
            // A non-anchor peer is reached through a talk room created in joinSignalLing; for an
            // anchor peer the state goes straight to connecting.
            if (!args.userInfo.isOtherAnchor) {
                joinSignalLing()
            } else {
                mViewModel.setStateConnecting()
            }
            // Heartbeat starts only when call_id is non-null.
            args.myCallData.call_id?.let { mCallViewModel.startHeartbeat(it, AccountHelper.account.toInt()) }
        }
    }

    /**
     * Incoming call setup: wires the answer and reject buttons, each of which disables both so
     * only one of them can act.
     */
    private fun showAnswerView() {
        TATrack.userReCall()
        TATrack.recallPage()

        binding.tvCallState.text = getString(R.string.invite_video_call)
        ClickUtils.applySingleDebouncing(binding.ivAnswer) { it ->
            it.isEnabled = false
            binding.ivReject.isEnabled = false
            // channelId, requestId, call_id and receiveTime must be non-null here; a null one
            // throws a NullPointerException inside the click handler.
            mViewModel.answer(
                args.myCallData.channelId!!,
                args.userInfo.id.toString(),
                args.myCallData.requestId!!
            )
            // Captured just before the second timestamp, so the two values passed below differ
            // only by the time between the two calls.
            val callPushReceiveTime = PhpCurrentTimeUtils.currentTimeMillis()
            mCallViewModel.callAnswerAll(
                args.myCallData.call_id!!,
                AccountHelper.account.toInt(),
                args.myCallData.receiveTime!!, PhpCurrentTimeUtils.currentTimeMillis(), callPushReceiveTime
            )

            TATrack.reCallAmount()
            TATrack.recallResult(TATrack.RecallResult.USER_ANSWER)

        }

        // 处理拒绝按钮点击事件
        ClickUtils.applySingleDebouncing(binding.ivReject) {
            it.isEnabled = false
            binding.ivAnswer.isEnabled = false
            // Same preconditions as answer: channelId, requestId, call_id and receiveTime must be
            // non-null.
            mViewModel.reject(
                args.myCallData.channelId!!,
                args.userInfo.id.toString(),
                args.myCallData.requestId!!
            )
            val callPushReceiveTime = PhpCurrentTimeUtils.currentTimeMillis()
            // Refuse action code: -302 when the local user is an anchor, -301 otherwise.
            mCallViewModel.callRefuseAll(
                args.myCallData.call_id!!, AccountHelper.account.toInt(),
                args.myCallData.receiveTime!!, callPushReceiveTime, PhpCurrentTimeUtils.currentTimeMillis(),
                if (AccountHelper.getUserInfo()?.isAnchor == true)
                    -302
                else
                    -301
            )
            TATrack.recallResult(TATrack.RecallResult.USER_REJECT)
        }
    }

    private fun joinSignalLing() {
        // With no signalling_channel_id the call is never placed and only the timeout will end it.
        args.myCallData.signalling_channel_id?.let {
            val callJoinStartTime = PhpCurrentTimeUtils.currentTimeMillis()
            // On success the room id and both timestamps go to callOther; on failure the error is
            // toasted and the call is cancelled with action -104.
            TalkHelper.instance.createTalk(
                it, { roomId ->
                    Log.e("nino", "创建房间成功  roomId=>:" + roomId)
                    callOther(roomId, callJoinStartTime, PhpCurrentTimeUtils.currentTimeMillis())
                },
                { code, msg ->
                    toast("code == $code  $msg")
                    cancel(-104, PhpCurrentTimeUtils.currentTimeMillis())
                    TATrack.callResult(TATrack.CallResult.CALL_FAIL)
                })
        }
    }


    /**
     * Sends the invite into the room made by joinSignalLing; createTime and createSuccessTime are
     * the timestamps taken before and after room creation.
     */
    private fun callOther(
        signallingId: String, createTime: Int,
        createSuccessTime: Int
    ) {
        val callInviteStartTime = PhpCurrentTimeUtils.currentTimeMillis()
        // If no local user info is available, no invite is sent.
        AccountHelper.getUserInfo()?.let { user ->
            TalkHelper.instance.call(
                AccountHelper.account, user.nickName, user.avatar, user.country,
                args.userInfo.price, args.userInfo.id.toString(), args.myCallData.call_id!!,
                { roomId ->
                    Log.e("nino", "开始接收邀请用户 渠道id:==>$roomId")
                    // Reports all four timestamps (room create start and success, invite start and
                    // success) together with the room id and both user ids.
                    mCallViewModel.callInviteAll(
                        args.myCallData.call_id!!,
                        user.id,
                        signallingId,
                        createTime,
                        createSuccessTime,
                        callInviteStartTime,
                        PhpCurrentTimeUtils.currentTimeMillis(),
                        roomId,
                        args.userInfo.id
                    )

                },
                { code, msg ->
                    LogUtils.eTag(TAG, "CODE == $code  $msg")
                    // Only error code 1000 cancels the call with action -104; any other code is
                    // logged and the call keeps waiting.
                    if (code == 1000) {
                        cancel(
                            -104,
                            PhpCurrentTimeUtils.currentTimeMillis()
                        )
                        TATrack.callResult(TATrack.CallResult.CALL_FAIL)

                    }
                })
        }
    }

    /**
     * Runs when no answer arrived within callTimeout seconds.
     */
    private fun cancelWithTimeout() {
        when (args.callType) {
            CALL_TYPE_CALL -> {
                // With a null call_id the caller side does nothing here.
                args.myCallData.call_id?.let {

                    if (!args.userInfo.isOtherAnchor) {
                        // Only a non-anchor peer has a signalling invite to withdraw; the true
                        // argument marks it as a timeout cancel.
                        mViewModel.cancelCall(args.userInfo.id.toString(), true)
                    }
                    // Timeout action code: -304 when the local user is an anchor, -303 otherwise.
                    // The caller branch does not finish the activity itself.
                    mCallViewModel.callTimeout(
                        it, AccountHelper.account.toInt(), PhpCurrentTimeUtils.currentTimeMillis(),
                        if (AccountHelper.getUserInfo()?.isAnchor == true)
                            -304
                        else
                            -303,
                        args.userInfo.isOtherAnchor
                    )
                    TATrack.callResult(TATrack.CallResult.ANCHOR_NOT_ANSWER)

                }
            }

            CALL_TYPE_ANSWER -> {
                // The receiver tells the peer it timed out through a chat message, then closes.
                sendStatusMsg(CallReason.TIMEOUT.status)
                TATrack.recallResult(TATrack.RecallResult.USER_NO_ANSWER)
                context?.let { finish() }
            }
        }

    }

    // 取消通话方法
    private fun cancel(
        action: Int, clickTime: Int,
    ) {
        // Skipped entirely when call_id is null. clickTime is when the user acted, while the third
        // argument is taken now, so the two can differ.
        args.myCallData.call_id?.let {
            mCallViewModel.callCancel(
                it,
                AccountHelper.account.toInt(),
                PhpCurrentTimeUtils.currentTimeMillis(),
                clickTime,
                action,
                args.userInfo.isOtherAnchor
            )
            // The signalling invite exists only for non-anchor peers, matching showCallView.
            if (!args.userInfo.isOtherAnchor) {
                mViewModel.cancelCall(args.userInfo.id.toString())
            }
        }
    }

    /**
     * False results are ignored; no heartbeat starts.
     */
    private fun callAnswer(success: Boolean) {
        if (success)
            args.myCallData.call_id?.let { mCallViewModel.startHeartbeat(it, AccountHelper.account.toInt()) }
    }

    /**
     * Closes the whole host activity, not just this fragment. An empty tip shows no toast.
     */
    private fun finish(tip: String = "") {
        if (tip.isNotEmpty())
            // The application context is used so the toast can outlive the finishing activity.
            Toast.makeText(Utils.getApp(), tip, Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    /**
     * Ends a connected call: anchors go to settlement and users go to scoring, each only when the
     * matching config switch is on; otherwise the activity closes.
     */
    private fun toEndPage() {

        TATrack.finishCallAmount()
        if (AccountHelper.getUserInfo()?.isAnchor == true) { //主播
            // Anchors track with their own user info, while the user branch below tracks with the
            // peer's info.
            TATrack.finishCall(
                args.myCallData.call_id.toString(),
                TATrack.CallIdentify.ANCHOR,
                AccountHelper.getUserInfo()
                , if (AccountHelper.getUserInfo()?.isOtherAnchor == true)
                    TATrack.CallChannel.AGORA
                else
                    TATrack.CallChannel.ZEGO
            )

            if (profitOpen) {
                // Navigates only while still on this destination, so a repeated finish state
                // cannot navigate twice.
                if (findNavController().currentDestination?.id == R.id.videoCallFragment) {

                    findNavController().navigate(
                        VideoCallFragmentDirections.actionVideoCallFragmentToAnchorSettlementFragment(
                            args.userInfo.avatar,
                            args.myCallData.call_id!!,
                            timeOpen,
                            totalPointsOpen,
                            callPointsOpen,
                            giftPointsOpen,
                            experienceOpen,
                            giftListOpen,
                        )
                    )
                }
            } else {
                context?.let { finish() }
            }
        } else { //用户
            TATrack.finishCall(
                args.myCallData.call_id.toString(),
                TATrack.CallIdentify.USER,
                args.userInfo
                , if (args.userInfo.isOtherAnchor)
                    TATrack.CallChannel.AGORA
                else
                    TATrack.CallChannel.ZEGO
            )

            if (evaluationOpen) {
                // If navigation throws, the activity closes instead.
                try {
                    findNavController().navigate(
                        VideoCallFragmentDirections.actionVideoCallFragmentToAnchorScoreFragment(
                            tagMax,
                            args.myCallData.call_id!!, args.userInfo
                        )
                    )
                } catch (e: Exception) {
                    finish()
                }

            } else {
                context?.let { finish() }
            }
        }

    }

    private fun updateCallState(state: Int) {
        // After a cancel, later states are ignored so they cannot show toasts or navigate again.
        if (isCanceled)
            return
        Log.e("nino", "state----[$state]")
        // Any state, WAITING included, stops the ringtone.
        RingtonePlayUtils.stop() // 有状态变化时停止播放铃声
        when (state) {
            CALL_STATE_WAITING -> {
                binding.tvCallState.text =
                    getString(R.string.wait_for_answer_video)
            }

            CALL_STATE_CONNECTION -> {
                Log.e("nino", "对方接听")
                context?.let {
                    binding.tvCallState.text = getString(
                        R.string.connecting
                    )
                }
            }

            CALL_STATE_CONNECTED_FAILED -> {
                // Only the receiving side sends status messages for connection failure and reject;
                // the caller side just closes.
                if (args.callType == CALL_TYPE_ANSWER)
                    sendStatusMsg(CallReason.UNCONNECTED.status)
                context?.let { finish(getString(R.string.call_canceled)) }
            }

            CALL_STATE_CONNECTED_SUCCEED -> {
                // Connected: the timeout is cancelled, the calling overlay is hidden and the child
                // call container is shown.
                handler.removeCallbacks(timeoutRunnable)
                binding.gCall.visibility = View.INVISIBLE
                binding.container.visibility = View.VISIBLE
            }

            CALL_STATE_CONNECTED_REJECT -> {

                if (args.callType == CALL_TYPE_ANSWER) {
                    sendStatusMsg(CallReason.REJECT.status)
                    context?.let {
                        finish(
                            getString(R.string.call_rejected)
                        )
                    }
                } else {
                    context?.let {
                        finish(
                            getString(R.string.call_target_rejected)
                        )
                    }
                }
            }

            CALL_STATE_CONNECTED_CANCEL -> {
                if (!isCanceled) {
                    // Set before the coroutine starts so states arriving during the delay are
                    // dropped.
                    isCanceled = true

                    lifecycleScope.launch {

                        try {
                            // 显示稍等界面
                            showLoading()
                            // The receiver keeps a loading view for one second; the caller skips
                            // the delay.
                            if (args.callType != CALL_TYPE_CALL)
                                withContext(Dispatchers.IO) {
                                    delay(1000L)
                                }
                            hideLoading()
                        } catch (e: Error) {
                        } catch (e: Exception) {
                        } finally {
                            // The finally block runs even when the coroutine is cancelled or
                            // throws, so the activity still closes. The caller sends a CANCEL
                            // status to the peer; the receiver only tracks.
                            if (args.callType == CALL_TYPE_CALL)
                                sendStatusMsg(CallReason.CANCEL.status)
                            else
                                TATrack.recallResult(TATrack.RecallResult.ANCHOR_CANCEL)
                            context?.let {
                                finish(
                                    getApplication()?.getString(R.string.call_canceled) ?: ""
                                )
                            }
                        }
                    }
                }
            }

            CALL_STATE_CONNECTED_FINISH -> {
                toEndPage()
            }

            CALL_STATE_CONNECTED_REJECT_BUSY -> {
                context?.let { finish(getString(R.string.call_target_busy)) }
            }

            CALL_STATE_CANCEL_OUT_TIME -> {
                context?.let { finish(getString(R.string.call_target_timeout)) }
            }
        }
    }

    private fun initEvaluate(config: EvaluateSettingConfig) {
        // Stored for toEndPage; tagMax is passed to the score screen.
        evaluationOpen = config.evaluate_switch.value
        tagMax = config.evaluate_tag_max.value
    }

    private fun initProfit(config: ProfitSettingConfig) {
        // profitOpen decides whether settlement is shown at all; the other switches are passed to
        // it.
        profitOpen = config.endcall_profit_show_switch.value
        timeOpen = config.talk_time_switch.value
        totalPointsOpen = config.total_points_revenue_switch.value
        callPointsOpen = config.call_points_revenue_switch.value
        giftPointsOpen = config.gift_points_income_switch.value
        // 体验券收益
        experienceOpen = config.experience_coupon_num_switch.value
        giftListOpen = config.gift_list_switch.value
    }

    // 发送通话状态消息
    private fun sendStatusMsg(state: Int) {
        // Builds a one-to-one custom chat message to the peer's NIM account, carrying VIDEO_CALL
        // as the type, the call_id, a zero long value and the given state.
        MessageBuilder.createCustomMessage(
            args.userInfo.id.toString().getNimAccentId(),
            SessionTypeEnum.P2P,
            CallOrderAttachment(
                MsgCallOrder(
                    CustomMsgType.VIDEO_CALL.name,
                    MsgCallOrder.MyCallOrder(
                        args.myCallData.call_id, 0L, state
                    )
                )
            )
        )
            .apply {
                NIMSDK.getMsgService().sendMessage(this, false)
            }
    }
}
