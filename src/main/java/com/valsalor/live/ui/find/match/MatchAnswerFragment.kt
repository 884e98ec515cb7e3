/*
 * Shows an incoming match call: it plays a ringtone, shows the caller from the navigation
 * arguments, and lets the user answer or reject. Answering or rejecting goes both to the
 * activity-scoped MatchTalkViewModel and to CallViewModel. Match states from MatchTalkViewModel
 * then either switch the screen to the call container or lead to a role-specific end page.
 * Settings loaded through VideoCallViewModel fill the boolean flags that toEndPage reads later. A
 * delayed runnable closes the activity if the call never connects, and onDestroy undoes the
 * listener, timer and heartbeat set up earlier.
 */
package com.valsalor.live.ui.find.match

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valsalor.live.CallViewModel
import com.valsalor.live.MyCallData
import com.valsalor.live.R
import com.valsalor.live.common.MATCH_STATE_CANCEL
import com.valsalor.live.common.MATCH_STATE_CONNECTED_SUCCEED
import com.valsalor.live.common.MATCH_STATE_FINISH
import com.valsalor.live.common.MATCH_STATE_SUCCESS
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.RingtonePlayUtils
import com.valsalor.live.data.EvaluateSettingConfig
import com.valsalor.live.data.ProfitSettingConfig
import com.valsalor.live.databinding.FragmentMatchAnswerBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.call.VideoCallViewModel

class MatchAnswerFragment : BaseFragment<FragmentMatchAnswerBinding>() {
    /**
     * Activity-scoped, so this instance and its match state are shared with other fragments hosted
     * by the same activity.
     */
    private val mTalkViewModel: MatchTalkViewModel by activityViewModels()
    private val args: MatchAnswerFragmentArgs by navArgs()

    /**
     * Fragment-scoped, used only to load the evaluate or profit settings for the current role.
     */
    private val mVideoCallViewModel: VideoCallViewModel by viewModels()

    private val callViewModel: CallViewModel by activityViewModels()

    /**
     * Filled by initEvaluate and read only by toEndPage; if no setting arrives first, the default
     * false makes the call end go straight to finish.
     */
    private var evaluationOpen: Boolean = false
    private var tagMax: Int = 0

    /**
     * These profit flags are filled by initProfit; timeOpen through giftListOpen are passed
     * unchanged to the anchor settlement page.
     */
    private var profitOpen: Boolean = false

    private var timeOpen: Boolean = false

    private var totalPointsOpen: Boolean = false

    private var callPointsOpen: Boolean = false

    private var giftPointsOpen: Boolean = false

    private var experienceOpen: Boolean = false

    private var giftListOpen: Boolean = false

    /**
     * Bound to the main looper, so timeoutRunnable runs on the UI thread where finishing the
     * activity is allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Closes the whole activity when the call is not connected in time; only
     * MATCH_STATE_CONNECTED_SUCCEED and onDestroy cancel it.
     */
    private val timeoutRunnable = Runnable {
        finish()
    }


    override fun initView(savedInstanceState: Bundle?) {


        // 播放铃声
        RingtonePlayUtils.playRingtone()

        TATrack.matchStartTime()

        //注册匹配neteasyIm监听
        mTalkViewModel.registerMatchCallNimListener(this)

        //初始化viewModel中的数据
        mTalkViewModel.myCallData.value = args.myCallData
        // Seeds the shared view model from the arguments; the click handlers below read myCallData
        // back from it, not from args.
        mTalkViewModel.otherUser.value = args.userInfo
        mTalkViewModel.channelID.value = args.myCallData.channelId

        binding.apply {
            //接受
            ClickUtils.applySingleDebouncing(ivAnswer) {
                // 停止铃声
                RingtonePlayUtils.stop()

                // Disabling both buttons stops a later answer or reject, since debouncing only
                // guards rapid taps on one view.
                ivAnswer.isEnabled = false
                ivReject.isEnabled = false


                // Captured before answer runs and passed as the last argument, while a fresh
                // timestamp is taken for the argument before it.
                val currentTimeMillis = PhpCurrentTimeUtils.currentTimeMillis()
                val value: MyCallData? = mTalkViewModel.myCallData.value
                // When myCallData is null nothing is sent, and both buttons stay disabled; inside,
                // a null channelId, requestId, call_id or receiveTime throws.
                value?.let {
                    mTalkViewModel.answer(
                        value.channelId!!,
                        value.user_id.toString(), value.requestId!!
                    )

                    // 分布接听
                    callViewModel.callAnswerAll(
                        value.call_id!!,
                        AccountHelper.account.toInt(),
                        value.receiveTime!!,
                        PhpCurrentTimeUtils.currentTimeMillis(), currentTimeMillis
                    )
                }
            }

            //拒绝
            ClickUtils.applySingleDebouncing(ivReject) {
                // 停止铃声
                RingtonePlayUtils.stop()
                ivReject.isEnabled = false
                ivAnswer.isEnabled = false

                // Here the captured timestamp goes in the fourth position and the fresh one in the
                // fifth, the reverse of the answer path.
                val currentTimeMillis = PhpCurrentTimeUtils.currentTimeMillis()
                val value: MyCallData? = mTalkViewModel.myCallData.value
                value?.let {
                    // The last argument to callRefuseAll is -302 for an anchor and -301 for anyone
                    // else, including when user info is null.
                    mTalkViewModel.reject(value.channelId!!, value.user_id.toString(), value.requestId!!)

                    callViewModel.callRefuseAll(
                        value.call_id!!,
                        AccountHelper.account.toInt(),
                        value.receiveTime!!,
                        currentTimeMillis, PhpCurrentTimeUtils.currentTimeMillis(),
                        if (AccountHelper.getUserInfo()?.isAnchor == true) -302 else -301
                    )
                }
            }

            // 昵称
            tvNickname.text = args.userInfo.nickName
            tvCallState.text = getString(R.string.invite_video_call)

            ImageLoader.load(ivAvatar, args.userInfo.avatar, ImageLoader.sHeadConfig)
            ImageLoader.load(ivLiveBg, args.userInfo.avatar, ImageLoader.sBlurTransConfig25)

        }

        // callTimeout is taken as seconds, so a value of 30 schedules the timeout at 30000 ms.
        handler.postDelayed(timeoutRunnable, AccountHelper.callTimeout * 1000L)

    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMatchAnswerBinding = FragmentMatchAnswerBinding.inflate(inflater)

    /**
     * Only the setting that toEndPage will need for this role is requested; the result arrives
     * through the observers in initObserver.
     */
    override fun loadData() {
        super.loadData()
        if (AccountHelper.getUserInfo()?.isAnchor == true) {
            mVideoCallViewModel.getProfitSetting()
        } else {
            mVideoCallViewModel.getEvaluateSetting()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Observers use the fragment itself as lifecycle owner.
        mTalkViewModel.matchState.observe(this, ::updateState)

        mVideoCallViewModel.evaluateState.observe(this, ::initEvaluate)

        mVideoCallViewModel.profitState.observe(this, ::initProfit)

        callViewModel.callAnswerLiveData.observe(this, ::callAnswer)
    }

    /**
     * The heartbeat starts only when answering succeeded and the call has a call_id; it is stopped
     * in onDestroy.
     */
    private fun callAnswer(success: Boolean) {
        if (success) {
            val value: MyCallData? = mTalkViewModel.myCallData.value
            value?.let {
                // 开始通话后发起心跳
                value.call_id?.let { callId ->
                    callViewModel.startHeartbeat(
                        callId.toInt(),
                        AccountHelper.account.toInt()
                    )
                }
            }
        }
    }

    private fun initEvaluate(evaluateConfig: EvaluateSettingConfig) {
        evaluationOpen = evaluateConfig.evaluate_switch.value
        tagMax = evaluateConfig.evaluate_tag_max.value
    }

    private fun initProfit(profitConfig: ProfitSettingConfig) {
        profitOpen = profitConfig.endcall_profit_show_switch.value
        timeOpen = profitConfig.talk_time_switch.value
        totalPointsOpen = profitConfig.total_points_revenue_switch.value
        callPointsOpen = profitConfig.call_points_revenue_switch.value
        giftPointsOpen = profitConfig.gift_points_income_switch.value
        experienceOpen = profitConfig.experience_coupon_num_switch.value
        giftListOpen = profitConfig.gift_list_switch.value
    }

    /**
     * Unlisted states are only logged.
     */
    private fun updateState(state: Int) {
        LogUtils.dTag(tag, "matchState -- [$state]")
        when (state) {
            MATCH_STATE_CANCEL -> {
                finish()
            }

            // Connecting cancels the timeout, so from here only the end or cancel states close the
            // screen.
            MATCH_STATE_CONNECTED_SUCCEED -> {
                handler.removeCallbacks(timeoutRunnable)


                binding.gCall.visibility = View.INVISIBLE
                binding.container.visibility = View.VISIBLE

                // 通话统计-匹配成功
                TATrack.matchSuccess(0, AccountHelper.getUserInfo())
            }

            MATCH_STATE_FINISH -> {
                toEndPage()
            }
            //收到通知后 显示已连接 开始计时
            MATCH_STATE_SUCCESS -> {
                binding.tvCallState.text = getString(R.string.connecting)

                // 通话统计-设置匹配成功的时间
                TATrack.setMatchSuccessTime()
            }
        }
    }

    /**
     * With the default empty tip no toast is shown; the whole host activity is finished, not just
     * this fragment.
     */
    private fun finish(tip: String = "") {
        if (tip.isNotEmpty()) {
            //有提示
            Toast.makeText(Utils.getApp(), tip, Toast.LENGTH_SHORT).show()
        }
        requireActivity().finish()
    }

    /**
     * An anchor with profitOpen goes to the settlement page and anyone else with evaluationOpen
     * goes to the score page with tagMax; otherwise the activity finishes.
     */
    private fun toEndPage() {
        if (AccountHelper.getUserInfo()?.isAnchor == true) {
            //主播端
            if (profitOpen) {
                //收益开关打开
                findNavController().navigate(
                    MatchAnswerFragmentDirections.actionMatchAnswerFragmentToAnchorSettlementFragment(
                        args.userInfo.avatar, args.myCallData.call_id!!, timeOpen,
                        totalPointsOpen, callPointsOpen, giftPointsOpen, experienceOpen, giftListOpen
                    )
                )
            } else finish()
        } else {
            //非主播
            if (evaluationOpen) {
                findNavController().navigate(
                    MatchAnswerFragmentDirections.actionMatchAnswerFragmentToAnchorScoreFragment(
                        tagMax,
                        args.myCallData.call_id!!,
                        args.userInfo
                    )
                )
            } else finish()
        }

    }


    /**
     * Teardown runs in this order: ringtone off, match listener removed, pending timeout
     * cancelled, shared match state reset, then heartbeat stopped.
     */
    override fun onDestroy() {
        //关闭铃声
        RingtonePlayUtils.stop()
        //取消匹配neteasyIm监听
        mTalkViewModel.removeMatchCallNimListener(this)
        handler.removeCallbacks(timeoutRunnable)
        mTalkViewModel.setStateDefault()

        callViewModel.stopHeart()
        super.onDestroy()
    }

    /**
     * Focus is requested on every resume so the root view gets key events. The listener returns
     * true for back-key down events, consuming them so back does not leave the call screen.
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            root.apply {
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { _, keyCode, event ->
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                }
            }

        }

    }
}
