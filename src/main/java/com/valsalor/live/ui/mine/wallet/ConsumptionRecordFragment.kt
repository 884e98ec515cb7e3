/*
 * Shows the user's gold-spending records as a paged list with pull-to-refresh and load-more,
 * backed by a WalletRecordViewModel scoped to this fragment. The first page is requested through
 * loadData or reload, and the refresh layout's listeners ask the view model for a fresh first page
 * or the next page. LiveData observers then write results back: list pages go into the adapter,
 * load states switch the base class's state views, and completion flags close the refresh layout's
 * header and footer.
 */
package com.valsalor.live.ui.mine.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.init
import com.valsalor.live.data.GoldMinusLog
import com.valsalor.live.databinding.FragmentCommonListBinding
import com.valsalor.live.track.TATrack

class ConsumptionRecordFragment : BaseStateFragment<FragmentCommonListBinding>() {

    companion object {
        fun getInstance(): ConsumptionRecordFragment {
            return ConsumptionRecordFragment()
        }
    }

    /**
     * Scoped to this fragment, so every instance pages through its own copy of the spending data.
     */
    private val viewModel by viewModels<WalletRecordViewModel>()

    private val adapter: ConsumptionRecordAdapter by lazy {
        ConsumptionRecordAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as GoldMinusLog
                item.to_user_id
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonListBinding {
        return FragmentCommonListBinding.inflate(inflater)
    }

    /**
     * Called again from the error or empty state, and it asks for data just as the first load
     * does.
     */
    override fun reload() {
        viewModel.getGoldMinusData()
    }

    /**
     * The refresh layout is handed to the base class as the area where the loading, empty and
     * error views are shown.
     */
    override fun setStateContainerView(): View {
        return binding.refresh
    }

    override fun loadData() {
        super.loadData()
        viewModel.getGoldMinusData()
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        with(binding) {
            refresh.setOnRefreshListener {
                viewModel.refreshGoldMinusData()
            }
            refresh.setOnLoadMoreListener {
                viewModel.loadMoreGoldMinusData()
            }
            // The adapter is created lazily, so it is first built here when it is attached to the
            // list.
            recyclerView.init(LinearLayoutManager(requireContext()), adapter)
        }

    }

    override fun initObserver() {
        // Observers are bound to the fragment's lifecycle, so updates stop arriving once it is
        // stopped.
        super.initObserver()
        bindState()
        bindRefreshView()
        viewModel.goldMinusLogData.observe(this) {
            // A first page replaces the list and any later page is appended, so pages of 20 and 20
            // leave 40 rows.
            if (it.isFirstPage) {
                adapter.setList(it.list)
            } else {
                adapter.addData(it.list)
            }
        }
    }

    private fun bindState() {
        // 0 = loading, 1 = empty, 2 = error, 3 = success
        viewModel.loadState.observe(this) {
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    private fun bindRefreshView() {
        // Each finish flag acts only when true, while enableLoadMore is applied in both
        // directions.
        viewModel.refreshOver.observe(this) {
            if (it) binding.refresh.finishRefresh()
        }
        viewModel.loadMoreOver.observe(this) {
            if (it) binding.refresh.finishLoadMore()
        }
        viewModel.noMoreData.observe(this) {
            if (it) binding.refresh.finishLoadMoreWithNoMoreData()
        }
        viewModel.enableLoadMore.observe(this) {
            binding.refresh.setEnableLoadMore(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The spending-page visit event is sent on every resume, so returning from another page
        // counts again.
        TATrack.visitMyWalletSpend()
    }
}
