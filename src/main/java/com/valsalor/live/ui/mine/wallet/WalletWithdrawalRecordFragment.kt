/*
 * Shows the paged withdrawal history inside a refresh layout that supports pull-to-refresh and
 * load-more. Pulling down calls the view model's refresh, and scrolling to the end calls its
 * load-more. The view model's LiveData then drive the adapter rows, stop the refresh indicators
 * and switch between the loading, empty, error and success views. loadData starts from page 1 with
 * the loading view, and reload after an error repeats that same path.
 */
package com.valsalor.live.ui.mine.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.init
import com.valsalor.live.databinding.FragmentWtihdrawlRecordBinding

class WalletWithdrawalRecordFragment : BaseStateFragment<FragmentWtihdrawlRecordBinding>() {

    private val mViewModel: WalletWithdrawalRecordViewModel by viewModels()

    private val mAdapter by lazy {
        WalletWithdrawalRecordAdapter()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWtihdrawlRecordBinding {
        return FragmentWtihdrawlRecordBinding.inflate(inflater)
    }

    /**
     * Retrying from the error view restarts at page 1 with the loading state, rather than
     * repeating the last load-more.
     */
    override fun reload() {
        loadData()
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getData()
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindRefreshView()

        // The observer is tied to the fragment itself, not to its view lifecycle.
        mViewModel.wdrawLogData.observe(this) {
            // A page flagged as first replaces every row, so a refresh drops old rows. Any other
            // page is appended after the rows already shown.
            if (it.isFirstPage) mAdapter.setList(it.list)
            else mAdapter.addData(it.list)
        }
    }

    private fun bindRefreshView() {
        // These observers act only on true, so the view model signals the end of a request by
        // setting the flag to true.
        mViewModel.refreshOver.observe(this) { if (it) binding.refresh.finishRefresh() }
        mViewModel.loadMoreOver.observe(this) { if (it) binding.refresh.finishLoadMore() }
        mViewModel.noMoreData.observe(this) { if (it) binding.refresh.finishLoadMoreWithNoMoreData() }
        // The view model sets this to false once a page reports isDone, which turns off further
        // load-more gestures.
        mViewModel.enableLoadMore.observe(this) { binding.refresh.setEnableLoadMore(it) }
    }

    private fun bindState() {
        // 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this) {
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }
    }

    /**
     * The loading, empty and error views take the place of the refresh layout, toolbar excluded.
     */
    override fun setStateContainerView(): View {
        return binding.refresh
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        setGrayNavigationBarStyle(false)
        binding.run {
            includeToolbar.commonTitle.text = getString(R.string.withdrawal_schedule)
            includeToolbar.commonBack.setOnClickListener {
                findNavController().popBackStack()
            }
            refresh.setOnRefreshListener {
                mViewModel.refreshData()
            }
            refresh.setOnLoadMoreListener {
                mViewModel.loadMoreData()
            }

            recyclerView.init(
                LinearLayoutManager(requireContext()),
                mAdapter
            )

        }
    }
}
