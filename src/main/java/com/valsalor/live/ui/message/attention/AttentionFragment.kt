/*
 * Shows the accounts the user follows in a refreshable, paged list, and lets each row open a
 * profile, start a call or chat, or join a live room. FansAndAttentionViewModel's LiveData drives
 * the screen: loadState switches the base fragment's state views, data fills the adapter and the
 * count header, and the refresh flags end the refresh layout's animations. Pull-to-refresh and
 * load-more gestures call back into the view model. Bus.attentionChange triggers a fresh loadData.
 */
package com.valsalor.live.ui.message.attention

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.data.UserFansAndAttention
import com.valsalor.live.databinding.FragmentFansBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.message.FansAndAttentionAdapter
import com.valsalor.live.ui.message.FansAndAttentionViewModel
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.signalling.SignalLingHelper

class AttentionFragment : BaseStateFragment<FragmentFansBinding>() {

    companion object {
        fun newInstance(): AttentionFragment {
            return AttentionFragment()
        }
    }

    private val mViewModel: FansAndAttentionViewModel by viewModels()
    /**
     * Activity-scoped, so call state is shared with the host activity and any other fragment using
     * the same activity.
     */
    private val mCallViewModel: CallViewModel by activityViewModels()

    /**
     * Built lazily on first use in initViewState; its listeners capture the fragment so they can
     * navigate and start calls.
     */
    private val mAdapter: FansAndAttentionAdapter by lazy {
        FansAndAttentionAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as UserFansAndAttention).atten_user?.let {
                    findNavController().navigate(SplashFragmentDirections.actionGlobalPeopleIndexFragment(it.user_id))
                    TATrack.visitAnchorProfile(it.user_id.toString(), TATrack.AnchorFrom.FROM_FOCUS)
                }
            }
            // Child clicks fire only for view ids registered here, so a new clickable view in the
            // row layout must be added to this list.
            addChildClickViewIds(R.id.iv_chat_message, R.id.iv_playing)

            setOnItemChildClickListener { _, view, position ->
                var s = data[position]
                when (view.id) {
                    R.id.iv_chat_message -> {
                        s.atten_user?.let { userInfo ->
                            if (userInfo.online_status == "1") {
                                this@AttentionFragment.checkVIPTODO(userInfo.user_id.toString()) {
                                    // The time read here is passed together with a second, fresh
                                    // reading taken at the call itself.
                                    val currentTimeMillis = PhpCurrentTimeUtils.currentTimeMillis()
                                    val selfInfo = AccountHelper.getUserInfo()
                                    // With no stored account info, the call and its tracking are
                                    // skipped without feedback.
                                    selfInfo?.let { self ->
                                        val requestId = SignalLingHelper.getInstance().requestId
                                        mCallViewModel.call(
                                            requestId,
                                            self.id,
                                            userInfo.user_id,
                                            currentTimeMillis,
                                            PhpCurrentTimeUtils.currentTimeMillis(),
                                            userInfo.source_type
                                        )
                                        TATrack.callPre(TATrack.CallFrom.FROM_FOCUS)
                                    }
                                }
                            } else if (!findNavController().popBackStack(R.id.chatFragment, false)) {
                                // When a chatFragment is already on the back stack, popBackStack
                                // returns to it and returns true, so neither a new chat nor the
                                // tracking below happens; only otherwise is a chat opened for this
                                // user.
                                findNavController()
                                    .navigate(
                                        SplashFragmentDirections.actionGlobalChatFragment(
                                            userInfo.user_id.toString()
                                        )
                                    )
                                TATrack.chatFollower(userInfo)
                                TATrack.visitMsgChat(userInfo.user_id.toString(),TATrack.ChatFrom.FROM_FOCUS)
                            }
                        }
                    }

                    R.id.iv_playing -> {
                        // A room is joined only when the followed user exists and has a live_num;
                        // either being null makes the tap do nothing.
                        s.atten_user?.live_num?.let {
                            WatchLiveActivity.joinRoom(context, it)
                        }
                    }
                }
            }
        }
    }


    /**
     * The three finish flags act only on true; enableLoadMore is applied as given.
     */
    private fun bindRefreshView() {
        mViewModel.refreshOver.observe(this) {
            if (it) binding.sml.finishRefresh()
        }

        mViewModel.loadMoreOver.observe(this) {
            if (it) binding.sml.finishLoadMore()
        }

        mViewModel.noMoreData.observe(this) {
            if (it) binding.sml.finishLoadMoreWithNoMoreData()
        }

        mViewModel.enableLoadMore.observe(this) {
            binding.sml.setEnableLoadMore(it)
        }
    }

    override fun loadData() {
        mViewModel.getUserAttentionData()
    }

    private fun bindState() {
        // 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this) {
            // Values other than these four constants leave the current state view unchanged.
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFansBinding {
        return FragmentFansBinding.inflate(inflater)
    }

    /**
     * Retrying from the error state repeats the initial fetch.
     */
    override fun reload() {
        mViewModel.getUserAttentionData()
    }

    /**
     * Loading, empty and error views are shown in place of the refresh layout.
     */
    override fun setStateContainerView(): View = binding.sml

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.rvList.apply {
            init(LinearLayoutManager(requireContext()), mAdapter)
            setHasFixedSize(true)
        }
        binding.sml.setOnRefreshListener {
            mViewModel.refreshUserAttention()
        }
        binding.sml.setOnLoadMoreListener {
            mViewModel.loadMoreUserAttention()
        }
    }

    private fun bindAdapter() {
        mViewModel.data.observe(this) {
            val fontedString =
                resources.getString(R.string.attention_count, "<font color='#E94949'>${it.count}</font>")
            val fontString = Html.fromHtml(fontedString)

            binding.tvCount.text = fontString

            // A first page replaces the list through a diff, while later pages are appended, so a
            // refresh must arrive with isFirstPage set or rows would be duplicated.
            if (it.isFirstPage) {
                mAdapter.setDiffNewData(it.list.toMutableList())
            } else {
                mAdapter.addData(it.list)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        bindRefreshView()
        bindState()
        bindAdapter()
        // A follow change signalled from elsewhere refetches the list through loadData.
        Bus.attentionChange.observe(this){
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including on return from a profile or chat opened from this
        // list.
        TATrack.visitFollower()
    }
}
