/*
 * Shows a paged list of users with a banner row, driven by HomeUserViewModel LiveData. Loading
 * starts in loadData and reload, pull gestures on the refresh layout call refreshList or
 * loadMoreList, and the observers registered in initObserver push pages, banners, refresh
 * completion and page state back into the adapter and layout. Tapping a row opens that user's
 * profile. The row's child action starts a call for an online user through the activity-scoped
 * CallViewModel, or opens a chat for an offline one, and each path then sends a tracking event.
 */
package com.valsalor.live.ui.home.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.valsalor.live.CallViewModel
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.scheme.SchemeActionManager
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.data.Banner
import com.valsalor.live.databinding.HomeTabFragmentBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.signalling.SignalLingHelper

class HomeUserFragment : BaseStateFragment<HomeTabFragmentBinding>() {

    private val mViewModel by viewModels<HomeUserViewModel>()
    private val mCallViewModel by activityViewModels<CallViewModel>()
    /**
     * Built lazily because it needs requireContext(); the first access is in initViewState, once
     * the fragment is attached.
     */
    private val mAdapter by lazy { HomeUserAdapter(requireContext()).apply {
        mOnBannerClickedListener = {
            SchemeActionManager.doActions(bannerDataToAppActionData(it as Banner))
        }
        // Receives an adapter position and reads the user from the adapter's own anchors list, so
        // the index must match what the adapter currently shows.
        mOnItemChildClickListener = {
            val anchor = anchors[it]
            if(anchor.online_status) {
                // The call is placed only inside the callback that checkVIPTODO runs for this user
                // id.
                checkVIPTODO(anchor.user_id.toString()) {
                    val requestId = PhpCurrentTimeUtils.currentTimeMillis()
                    // If no logged-in user info is available, both the call and its tracking event
                    // are skipped.
                    AccountHelper.getUserInfo()?.apply {
                        // Passes the signalling helper's request id, the local user's id and the
                        // target user, then a time-based request id and a second, separate reading
                        // of the current time.
                        mCallViewModel.call(
                            SignalLingHelper.getInstance().requestId,
                            id,
                            anchor.user_id,
                            requestId,
                            PhpCurrentTimeUtils.currentTimeMillis(),
                            anchor.source_type
                        )
                        TATrack.callPre(TATrack.CallFrom.FROM_USER_LIST)
                    }
                }
            }else{
                // Offline users are not called, so the action falls back to a chat screen for the
                // same user id.
                findNavController().navigate(SplashFragmentDirections.actionGlobalChatFragment(anchor.user_id.toString()))
                TATrack.visitMsgChat(anchor.user_id.toString(),TATrack.ChatFrom.FROM_USER_LIST)
            }

        }
        mOnItemClickListener = {
            val anchor = anchors[it]
            findNavController().navigate(
              SplashFragmentDirections.actionGlobalPeopleIndexFragment(anchor.user_id)
            )
            TATrack.visitAnchorProfile(anchor.user_id.toString(),TATrack.AnchorFrom.FROM_USER_LIST)
        }
    } }

    override fun setStateContainerView() = binding.refresh

    override fun initViewState(savedInstanceState: Bundle?) {
        // Each gesture only asks the view model for data; the indicator is stopped later by the
        // refreshOver and loadMoreOver observers.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.refreshList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMoreList()
            }
        })
        binding.recyclerView.init(
            LinearLayoutManager(requireContext()),
            mAdapter
        )
    }

    override fun loadData() {
        mViewModel.getData()
    }

    private fun bindRefreshView() {
        // Only true values stop the indicator; false is ignored.
        mViewModel.refreshOver.observe(this) {
            if (it) {
                binding.refresh.finishRefresh()
            }
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) {
                binding.refresh.finishLoadMore()
            }
        }
        // Once true, the footer switches to its no-more-data state, while enableLoadMore
        // separately decides whether loading more is allowed at all.
        mViewModel.noMoreData.observe(this) {
            if (it) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        mViewModel.enableLoadMore.observe(this) {
            binding.refresh.setEnableLoadMore(it)
        }
    }

    private fun bindAdapter() {
        mViewModel.data.observe(this) {
            // The first page replaces the adapter contents, and any later page is appended.
            if (it.isFirstPage) {
                mAdapter.refresh(it.list)
            } else {
                mAdapter.loadMore(it.list)
            }
        }
        mViewModel.banners.observe(this){list->
            if(list.size>1){
                list.sortWith { o1, o2 ->
                    compareValues(o1.order,o2.order)
                }
            }
            // Only banners with is_use set reach the adapter, so a list with every banner disabled
            // shows none.
            mAdapter.refreshBanner(list.filter { it.is_use } as MutableList<Banner>)
        }
    }

    private fun bindState() {
        // 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this@HomeUserFragment) {
            // Any value other than these four constants leaves the shown state unchanged.
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): HomeTabFragmentBinding {
        // Inflated without the container, so the root is not attached to a parent here.
        return HomeTabFragmentBinding.inflate(inflater)
    }

    /**
     * A retry repeats the same initial load as loadData.
     */
    override fun reload() {
        loadData()
    }

    override fun initObserver() {
        // The base observers are set up first, then state, list and refresh observers in that
        // order.
        super.initObserver()
        bindState()
        bindAdapter()
        bindRefreshView()
    }

    companion object {
        fun newInstance() = HomeUserFragment()
    }
}
