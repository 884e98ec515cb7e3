/*
 * Shows a paged list of earn-add log entries for the user id stored in the fragment arguments,
 * with the data coming from WithdrawalRecordViewModel. loadData, reload and the refresh layout's
 * pull and load-more listeners each read "user_id" from the arguments and ask the view model for
 * data. The observers set up in initObserver put pages into the adapter, switch the state
 * container between loading, empty, error and success, and close the refresh and load-more
 * spinners. Tapping an entry with a nonzero minus_user_id opens that user's profile and sends a
 * tracking event.
 */
package com.valsalor.live.ui.mine.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.net.Page
import com.valsalor.live.data.EarnAddLog
import com.valsalor.live.databinding.FragmentCommonListBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.splash.SplashFragmentDirections

class PointIncomeFragment : BaseStateFragment<FragmentCommonListBinding>() {
    private val mViewModel by viewModels<WithdrawalRecordViewModel>()

    private val mAdapter by lazy {
        PointIncomeAdapter().apply {
            // The cast expects every adapter item to be an EarnAddLog. Entries whose minus_user_id
            // is 0 do nothing when tapped. Any other entry opens the profile first and then
            // records the visit.
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as EarnAddLog
                if (item.minus_user_id != 0) {
                    findNavController().navigate(
                        SplashFragmentDirections.actionGlobalPeopleIndexFragment(
                            item.minus_user_id
                        )
                    )
                    TATrack.visitAnchorProfile(
                        item.minus_user_id.toString(),
                        TATrack.AnchorFrom.FROM_GOLD_PAY
                    )
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonListBinding {
        return FragmentCommonListBinding.inflate(inflater)
    }

    override fun reload() {
        loadData()
    }

    override fun loadData() {
        super.loadData()
        // If arguments is null, no request is made. Bundle.getInt returns 0 for a missing key, but
        // getInstance always stores an id, which defaults to -1.
        arguments?.run {
            mViewModel.getPointData(getInt("user_id"))
        }
    }

    override fun setStateContainerView(): View {
        return binding.refresh
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.apply {
            refresh.apply {
                setOnRefreshListener {
                    arguments?.run {
                        mViewModel.refreshPointData(getInt("user_id"))
                    }
                }
                setOnLoadMoreListener {
                    arguments?.run {
                        mViewModel.loadMorePointData(getInt("user_id"))
                    }
                }
            }

            recyclerView.init(
                LinearLayoutManager(requireContext()),
                mAdapter,
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindRefreshView()
        // A first page replaces the whole list, so stale rows from an earlier load are dropped.
        // Every later page is appended to the rows already shown.
        mViewModel.addLogData.observe(this) { data: Page<EarnAddLog> ->
            if (data.isFirstPage) {
                mAdapter.setList(data.list)
            } else {
                mAdapter.addData(data.list)
            }
        }
    }

    // 0 loading, 1 empty, 2 error, 3 success
    private fun bindState() {
        // Any value other than the four state constants matches no branch and leaves the current
        // view unchanged.
        mViewModel.loadState.observe(this) {
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    private fun bindRefreshView() {
        // The three finish signals only act on true, and false leaves the refresh layout as it is.
        // enableLoadMore, by contrast, is applied for both values.
        mViewModel.refreshOver.observe(this) {
            if (it) binding.refresh.finishRefresh()
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) binding.refresh.finishLoadMore()
        }
        mViewModel.noMoreData.observe(this) {
            if (it) binding.refresh.finishLoadMoreWithNoMoreData()
        }

        mViewModel.enableLoadMore.observe(this) {
            binding.refresh.setEnableLoadMore(it)
        }
    }

    companion object {
        /**
         * Called with no argument, the fragment stores -1 as "user_id", and that value is sent on
         * every request.
         */
        fun getInstance(userId: Int = -1) = PointIncomeFragment().apply {
            arguments = Bundle().apply {
                putInt("user_id", userId)
            }
        }
    }
}
