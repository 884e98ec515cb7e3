/*
 * Shows a two-column grid of paired users for one list type, loaded and paged through
 * FindViewModel with pull-to-refresh and load-more. Tapping a card opens that user's profile,
 * while the two icons on a card open a chat or start a video call through the activity-scoped
 * CallViewModel, and each action is then tracked. A dataList emission replaces the list after a
 * pull-to-refresh and is appended otherwise. For non-VIP accounts with a non-empty list, a cover
 * is shown over the grid, and its button opens the VIP purchase sheet. The base class's loading,
 * empty, error and success views follow loadState.
 */
package com.valsalor.live.ui.find

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.databinding.FragmentCommonListV0Binding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.netease.signalling.SignalLingHelper

/**
 * type 0 tracks every action as match pass, and any other value as match miss. It is also passed
 * unchanged to every list request. It is kept in the arguments, so a page the system restores keeps it.
 */
class FindHistoryListFragment() : BaseStateFragment<FragmentCommonListV0Binding>() {
    constructor(type: Int) : this() {
        arguments = bundleOf("type" to type)
    }
    /**
     * requireArguments throws if the fragment has no arguments bundle, so this is only valid once
     * arguments have been set.
     */
    val type: Int get() = requireArguments().getInt("type")
    /**
     * Set only by pull-to-refresh and cleared by the next dataList emission, which uses it to
     * choose between replacing and appending.
     */
    private var isRefresh = false
    private val mViewModel: FindViewModel by viewModels()
    private val mCallViewModel: CallViewModel by activityViewModels()
    /**
     * Built lazily on first access, which happens in initViewState when the grid is attached.
     */
    private val mAdapter by lazy {
        val adapter = FindHistoryUserAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = data[position]
                findNavController().navigate(SplashFragmentDirections.actionGlobalPeopleIndexFragment(item.user_id))
                TATrack.visitAnchorProfile(
                    item.user_id.toString(),
                    if (type == 0) TATrack.AnchorFrom.FROM_MATCH_PASS else TATrack.AnchorFrom.FROM_MATCH_MISS
                )
            }
            // Only views registered here trigger the child click listener below.
            addChildClickViewIds(R.id.iv_chat_msg, R.id.iv_chat_video)
            setOnItemChildClickListener { adapter, view, position ->
                val item = data[position]
                when (view.id) {
                    R.id.iv_chat_msg -> {
                        findNavController().navigate(SplashFragmentDirections.actionGlobalChatFragment(item.user_id.toString()))
                        TATrack.visitMsgChat(
                            item.user_id.toString(),
                            if (type == 0) TATrack.ChatFrom.FROM_MATCH_PASS else TATrack.ChatFrom.FROM_MATCH_MISS
                        )
                        if (type == 0) {
                            TATrack.chatMatchSuccess(item)
                        } else {
                            TATrack.chatMatchMiss(item)
                        }
                    }
                    R.id.iv_chat_video -> {
                        // Two timestamps are passed to the call. One is read here, before the
                        // account lookup, and the other is read inside the call arguments.
                        val currentTimeMillis = PhpCurrentTimeUtils.currentTimeMillis()
                        // Without stored user info the tap does nothing: no call is placed and
                        // nothing is tracked.
                        val currentUser = AccountHelper.getUserInfo() ?: return@setOnItemChildClickListener
                        val requestId = SignalLingHelper.getInstance().requestId
                        mCallViewModel.call(
                            requestId, currentUser.id, item.user_id, PhpCurrentTimeUtils.currentTimeMillis(),
                            currentTimeMillis, item.source_type.toString()
                        )
                        // The call origin is tracked first, then the match detail for the same
                        // item.
                        TATrack.callPre(if (type == 0) TATrack.CallFrom.FROM_MATCH_PASS else TATrack.CallFrom.FROM_MATCH_MISS)
                        if (type == 0) {
                            TATrack.callMatchSuccess(item)
                        } else {
                            TATrack.callMatchMiss(item)
                        }
                    }
                }
            }
        }
        adapter
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getMatchPairedList(type)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCommonListV0Binding {
        return FragmentCommonListV0Binding.inflate(inflater)
    }

    /**
     * Reload only repeats loadData and leaves isRefresh false, so its response is appended to
     * whatever the adapter already holds.
     */
    override fun reload() {
        loadData()
    }

    override fun setStateContainerView(): View {
        // The state views are placed in the refresh layout, so the recycler sits inside that same
        // container.
        return binding.refresh
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.recyclerView.init(GridLayoutManager(requireContext(), 2), mAdapter)
        binding.recyclerView.setPadding(12.dp, 0, 12.dp, 0)
        binding.refresh.setOnRefreshListener {
            // Set before the request so that the response emission replaces the list instead of
            // appending to it.
            isRefresh = true
            mViewModel.refresh(type)
        }
        binding.refresh.setOnLoadMoreListener {
            mViewModel.loadMore(type)
        }
        binding.flCover.setOnClickListener {
            //拦截事件
        }
    }

    override fun initObserver() {
        super.initObserver()
        // 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this) {
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
        mViewModel.dataList.observe(this) {
            if (isRefresh) {
                // The emitted list is copied into a mutable list and diffed against the current
                // data, so only changed rows are redrawn.
                mAdapter.setDiffNewData(it.toMutableList())
                isRefresh = false
            } else {
                // The initial load, load-more pages and reloads all arrive here and are appended.
                mAdapter.addData(it)
            }
            if (!AccountHelper.isVip() && it.isNotEmpty()) {
                // Waits for the next layout pass so the cover appears after the new rows are laid
                // out. The listener removes itself, so it runs once per emission. Nothing in this
                // class hides the cover again.
                binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.flCover.setVisible(true)
                    }
                })
            }
        }
        bindRefreshView()
        binding.btn2Vip.debounceClick {
            val bottomSheet = BottomVIPBuyFragment()
            bottomSheet.show(childFragmentManager)
            TATrack.vipBuyFrom(TATrack.VIPActionFrom.MATCH_LIST)
        }
    }

    private fun bindRefreshView() {
        mViewModel.refreshOver.observe(this) {
            // Each signal ends its indicator only when it emits true, and false values are
            // ignored.
            if (it) binding.refresh.finishRefresh()
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) binding.refresh.finishLoadMore()
        }
        mViewModel.noMoreData.observe(this) {
            if (it) binding.refresh.finishLoadMoreWithNoMoreData()
        }
        mViewModel.enableLoadMore.observe(this) {
            // Load-more follows the view model, so it can be switched off again after it has been
            // enabled.
            binding.refresh.setEnableLoadMore(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. Types other than 0 and 1 track no page visit.
        when (type) {
            0 -> {
                TATrack.visitMatchSuccess()
            }
            1 -> {
                TATrack.visitMatchMiss()
            }
        }
    }
}
