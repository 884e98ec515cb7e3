/*
 * Shows a paged list of gold-gain records inside a pull-to-refresh layout, with
 * WalletRecordViewModel doing the fetching. loadData and reload start the first request. The
 * refresh and load-more gestures call their own view model methods. The observers then apply the
 * results: each page either replaces or extends the adapter's list, the load state picks the
 * loading, empty, error or success view, and boolean signals stop the refresh and load-more
 * indicators. Each resume also sends a tracking event.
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
import com.valsalor.live.databinding.FragmentCommonListBinding
import com.valsalor.live.track.TATrack

class ObtainRecordFragment : BaseStateFragment<FragmentCommonListBinding>() {

    companion object {
        fun getInstance() = ObtainRecordFragment()
    }

    /**
     * Created through viewModels(), so it is scoped to this fragment and kept across configuration
     * changes.
     */
    private val mViewModel: WalletRecordViewModel by viewModels()
    private val mAdapter by lazy { ObtainRecordAdapter() }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonListBinding =
        FragmentCommonListBinding.inflate(inflater)

    /**
     * Sends the same request as loadData but skips the base class's loadData step.
     */
    override fun reload() {
        mViewModel.getGoldAddData_2()
    }

    /**
     * The refresh layout is the view handed to the base class for the state views.
     */
    override fun setStateContainerView(): View {
        return binding.refresh
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getGoldAddData_2()
    }

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.run {
            // These gestures do not stop their own indicators; that happens only when refreshOver
            // or loadMoreOver emits true in bindRefreshView.
            refresh.setOnRefreshListener { mViewModel.refreshGoldAddData() }
            refresh.setOnLoadMoreListener { mViewModel.loadMoreGoldAddData() }
            recyclerView.init(
                LinearLayoutManager(requireContext()),
                mAdapter,
                decorations = arrayOf()
            )
        }
    }

    override fun initObserver() {
        super.initObserver()
        bindState()
        bindRefreshView()
        // isFirstPage decides between replacing and appending: a refresh result replaces every
        // row, while a load-more page is added at the end, so a first page of 20 followed by a
        // second page of 20 shows 40 rows.
        mViewModel.goldAddData.observe(this) {
            if (it.isFirstPage) mAdapter.setList(it.list) else mAdapter.addData(it.list)
        }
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

    private fun bindRefreshView() {
        mViewModel.refreshOver.observe(this) {
            // False values are ignored; only true stops the animation.
            if (it) {
                binding.refresh.finishRefresh()
            }
        }
        mViewModel.loadMoreOver.observe(this) {
            if (it) {
                binding.refresh.finishLoadMore()
            }
        }
        mViewModel.noMoreData.observe(this) {
            if (it) {
                binding.refresh.finishLoadMoreWithNoMoreData()
            }
        }
        // Applied for both true and false, so load more can be switched back on after it was
        // disabled.
        mViewModel.enableLoadMore.observe(this) {
            binding.refresh.setEnableLoadMore(it)
        }
    }

    /**
     * Runs on every resume, including a return from another screen, not just on first display.
     */
    override fun onResume() {
        super.onResume()
        TATrack.visitMyWalletGet()
    }
}
