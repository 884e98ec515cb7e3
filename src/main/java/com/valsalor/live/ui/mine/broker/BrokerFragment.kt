/*
 * Shows a broker's profile with a copyable invite code, plus a paged, pull-to-refresh list of the
 * anchors bound to that broker. Profile data comes from the fragment-scoped BrokerViewModel.
 * Anchor pages come from the activity-scoped BrokerBindViewModel, whose LiveData feeds
 * loadAnchorList. A first page clears the adapter and shows an empty view if it has no rows; each
 * successful page is then appended, and a page marked done ends load-more. Tapping an anchor
 * serializes it to JSON and navigates to the bind-anchor screen.
 */
package com.valsalor.live.ui.mine.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionDarkFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.Page
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.common.widget.decoration.LineItemDecoration
import com.valsalor.live.data.BrokerBindAnchor
import com.valsalor.live.data.BrokerInfo
import com.valsalor.live.data.CommonResponse
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.FragmentBrokerBinding
import com.valsalor.live.ui.mine.broker.adapter.AnchorListAdapter
import com.valsalor.live.ui.mine.broker.viewmodel.BrokerBindViewModel
import com.valsalor.live.ui.mine.broker.viewmodel.BrokerViewModel

class BrokerFragment : BaseImmersionDarkFragment<FragmentBrokerBinding>() {

    companion object {
        fun getInstance() = BrokerFragment()
    }

    private val mViewModel by viewModels<BrokerViewModel>()
    /**
     * Scoped to the activity, so it outlives this fragment; onDestroy calls leave() on it.
     */
    private val mBindViewModel by activityViewModels<BrokerBindViewModel>()

    private val anchorAdapter by lazy {
        AnchorListAdapter().apply {
            loadMoreModule.setOnLoadMoreListener { mBindViewModel.loadAnchorList() }
            // Puts the load-more footer into its loading state before any page has arrived.
            loadMoreModule.loadMoreToLoading()
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                // The tapped item is passed to the next screen as a JSON string argument.
                findNavController().navigate(
                    BrokerFragmentDirections.actionBrokerFragmentToBrokerBindAnchorFragment(
                        GsonUtils.toJson(item)
                    )
                )
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBrokerBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.commonTitle.text = getString(R.string.broker)
        binding.includeToolbar.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.recyclerView.init(
            LinearLayoutManager(requireContext()),
            anchorAdapter,
            arrayOf(LineItemDecoration(requireContext()))
        )
        // The reloaded page comes back through brokerAnchorListLiveData, where loadAnchorList
        // stops the refresh spinner.
        binding.refresh.setOnRefreshListener { mBindViewModel.refreshAnchorList() }

        // The tip is replaced only when a config entry with this dict key has value true;
        // otherwise the layout's own text stays.
        Configs.descriptionConfig.find { it.dict == "broker_invitationcode_desc" && it.value }?.let {
            binding.tvBrokerCodeTip.text = it.desc
        }
    }

    override fun initObserver() {
        mViewModel.brokerInfoData.observe(this) { update(it) }
        mBindViewModel.brokerAnchorListLiveData.observe(this) { loadAnchorList(it) }
    }

    private fun loadAnchorList(result: CommonResponse<Page<BrokerBindAnchor>>) {
        // The spinner is stopped on both success and failure; a successful response with null data
        // leaves the list untouched.
        binding.refresh.finishRefresh()
        if (result.isSuccess) {
            result.data?.let { onPageLoad(it) }
        } else {
            onPageLoadFailed()
        }
    }

    private fun onPageLoad(data: Page<BrokerBindAnchor>) {
        // Must run before addData, so that a refreshed first page replaces the old rows instead of
        // being appended after them.
        checkFirstLoad(data)
        anchorAdapter.addData(data.list)

        // Completing first and then calling checkLoadDone lets a final page switch the footer to
        // its end state.
        anchorAdapter.loadMoreModule.loadMoreComplete()
        checkLoadDone(data)
    }

    private fun onPageLoadFailed() {
        anchorAdapter.loadMoreModule.loadMoreFail()
    }


    private fun checkFirstLoad(data: Page<BrokerBindAnchor>) {
        if (data.isFirstPage) {
            // Resets the adapter to an empty list, so an empty first page clears any earlier rows.
            anchorAdapter.setNewInstance(mutableListOf())
            if (data.isEmpty) showEmpty()
        }
    }

    private fun showEmpty() {
        anchorAdapter.setEmptyView(R.layout.layout_empty)
    }

    private fun checkLoadDone(data: Page<BrokerBindAnchor>) {
        if (data.isDone) {
            // Passing false keeps the end footer visible rather than hiding it.
            anchorAdapter.loadMoreModule.loadMoreEnd(false)
        }
    }

    private fun update(brokerInfo: BrokerInfo) {
        ImageLoader.load(binding.ivAvatar, brokerInfo.head_img_url)
        binding.tvNikeName.text = brokerInfo.nick_name
        binding.tvId.text = StringUtils.getString(
            R.string.user_id, brokerInfo.user_id
        )
        binding.tvCountry.text = PrettyUtils.getCountryName(brokerInfo.country)
        binding.tvCode.text = brokerInfo.invite_code

        // The listener is set again on every emission, so a copy always uses the latest invite
        // code.
        binding.tvCopy.setOnClickListener {
            ClipboardUtils.copyText(brokerInfo.invite_code)
            ToastUtils.showShort(R.string.copy_success)
        }

    }

    /**
     * Called in onDestroy rather than onDestroyView, so the shared model is told to leave only
     * when the fragment itself goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBindViewModel.leave()
    }

}
