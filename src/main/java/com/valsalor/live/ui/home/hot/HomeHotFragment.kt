/*
 * Shows one home tab: a two-column grid of anchors headed by a full-width banner row, plus an area
 * list adapter whose selection can be locked per user. Pull-to-refresh and load-more ask
 * HomeHotViewModel for a list using the current area code and tab type, and LiveData observers
 * feed pages, banners and load states back into HotAnchorAdapter and the refresh layout. loadData
 * must run after creation through newInstance, since it reads the tab type from the arguments.
 * Item taps either start a call through the activity-scoped CallViewModel or open the anchor's
 * profile.
 */
package com.valsalor.live.ui.home.hot

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.CallViewModel
import com.valsalor.live.R
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.ext.checkVIPTODO
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.scheme.SchemeActionManager
import com.valsalor.live.common.utils.PhpCurrentTimeUtils
import com.valsalor.live.common.utils.YaIPUtils
import com.valsalor.live.data.Area
import com.valsalor.live.data.Banner
import com.valsalor.live.data.Configs
import com.valsalor.live.databinding.HomeTabFragmentBinding
import com.valsalor.live.databinding.ItemAreaBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.signalling.SignalLingHelper

class HomeHotFragment : SmartBaseFragment<HomeTabFragmentBinding>() {

    companion object {
        const val HOT = 0
        const val NEW = 1
        const val FOLLOW = 2

        /**
         * Stores the tab type under "type"; loadData casts that value straight to Int, so a
         * fragment built without these arguments fails there.
         */
        fun newInstance(type: Int): HomeHotFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            return HomeHotFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Stays HOT until loadData replaces it with the argument value; the refresh and load-more
     * listeners read it at call time.
     */
    private var type = HOT
    private val mViewModel: HomeHotViewModel by viewModels()
    internal val mCallViewModel: CallViewModel by activityViewModels()

    /**
     * Falls back to "0" when the default area list is empty; with areas present, initView sets it
     * again from the adapter's first area.
     */
    private var curAreaCode: String =
        if (Configs.areaDefaultList.size > 0) Configs.areaDefaultList[0].code else "0"

    /**
     * The adapter keeps the list it is given and addIndexItem inserts into it.
     */
    private val areaAdapter: AreaAdapter by lazy {
        AreaAdapter(requireContext(), Configs.areaDefaultList)
    }

    private val mAdapter: HotAnchorAdapter by lazy {
        HotAnchorAdapter(requireContext()).apply {
            mOnBannerClickedListener = {
                val data = bannerDataToAppActionData(it as Banner)
                SchemeActionManager.doActions(data)
            }
            // The callback receives a position into anchors; the call only starts once
            // checkVIPTODO runs its block and a logged-in user is present.
            mOnItemChildClickListener = {
                val user = anchors[it]
                checkVIPTODO(this@HomeHotFragment, user.user_id.toString()) {

                    // Captured before the user lookup and passed alongside a second, fresh
                    // timestamp, so the call request carries two separately read times.
                    val callTime = PhpCurrentTimeUtils.currentTimeMillis()
                    AccountHelper.getUserInfo()?.run {
                        val requestId = SignalLingHelper.getInstance().requestId
                        mCallViewModel.call(
                            requestId,
                            id,
                            user.user_id,
                            PhpCurrentTimeUtils.currentTimeMillis(),
                            callTime,
                            user.source_type
                        )
                        TATrack.callPre(TATrack.CallFrom.FROM_ANCHOR_LIST)
                        TATrack.callAnchorList(user, it)
                    }
                }
            }
            // Opens the tapped anchor's profile by user_id, then records the visit as coming from
            // the anchor list.
            mOnItemClickListener = {
                val user = anchors[it]
                findNavController().navigate(
                    SplashFragmentDirections.actionGlobalPeopleIndexFragment(
                        user.user_id
                    )
                )
                TATrack.visitAnchorProfile(user.user_id.toString(), TATrack.AnchorFrom.FROM_ANCHOR_LIST)
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomeTabFragmentBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        if (areaAdapter.getAreas().size > 0) {
            curAreaCode = areaAdapter.getAreas()[0].code
        }
        binding.refresh.setOnRefreshListener {
            mViewModel.refreshList(curAreaCode, type)
        }
        binding.refresh.setOnLoadMoreListener {
            mViewModel.loadMoreList(curAreaCode, type)
        }
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // the first item (banner) spans the whole row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) 2 else 1
                    }
                }
            }
            adapter = mAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            setPadding(12.dp, 0, 12.dp, 0)
        }

        // autoRefresh fires the refresh listener above, so retry reloads through refreshList; a
        // tap during an active refresh is ignored.
        binding.swipeRefreshRetry.setOnClickListener {
            if (!binding.refresh.isRefreshing) {
                binding.refresh.autoRefresh()
            }
        }
    }

    override fun initObserver() {
        bindState()
        bindAdapter()
        bindRefreshView()

        // Replaces the whole list rather than appending, unlike the paged data observer below.
        mViewModel.refreshByAreaCode.observe(this) {
            mAdapter.refresh(it.list)
        }
    }

    /**
     * Reads the tab type before the first request so getData uses the right list kind.
     */
    override fun loadData() {
        type = arguments?.get("type") as Int
        mViewModel.getData(curAreaCode, type)
        TATrack.visitAnchor()
    }

    private fun bindRefreshView() {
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
        // Marks the footer as finished with no more pages; enableLoadMore below separately
        // switches load-more on or off.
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

        // The first page replaces the adapter's anchors; every later page is appended.
        mViewModel.data.observe(this) {
            if (it.isFirstPage) {
                mAdapter.refresh(it.list)
            } else {
                mAdapter.loadMore(it.list)
            }
        }
        // Sorting happens in place on the observed list, then only banners with is_use set are
        // copied out. For orders 3, 1, 2 where order 2 is unused, the adapter gets orders 1 and 3.
        mViewModel.banners.observe(this) {
            if (it.size>1){
                it.sortBy { a-> a.order }
            }
            val newList = ArrayList<Banner>()
            it.filterTo(newList) {f->
                f.is_use
            }
            mAdapter.refreshBanner(newList)
        }
    }

    private fun bindState() {
        // load state codes: 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this) {
            when (it) {
                STATE_LOADING -> {
                    showLoading()
                }
                STATE_EMPTY -> {
                    showStateEmpty()
                }
                STATE_ERROR -> {
                    showStateError()
                }
                // Success clears both the loading view and any empty view, and stops both refresh
                // indicators.
                STATE_SUCCEED -> {
                    hideLoading()
                    showStateSuccess()
                }
            }
        }
    }


    fun showStateSuccess() {
        if (binding.flEmpty.visibility == View.VISIBLE) {
            binding.flEmpty.setVisible(false)
        }
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()

    }

    fun showStateEmpty() {
        binding.flEmpty.setVisible(true)
    }

    /**
     * Errors only stop the refresh and load-more indicators; no empty or error view is shown here.
     */
    fun showStateError() {
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
    }


    class AreaAdapter(
        context: Context,
        private val areas: MutableList<Area>,
    ) : RecyclerView.Adapter<AreaViewHolder>() {

        private var selectedIndex = 0
        val inflater: LayoutInflater = LayoutInflater.from(context)

        /**
         * Finds the first area whose code is "1", or 0 when none matches.
         */
        private fun getRecommendIndex(): Int {
            areas.forEachIndexed { index, area ->
                if (area.code == "1") {
                    return index
                }
            }
            return 0
        }

        fun getAreas() = areas

        var onItemClickedListener: ((View, Int) -> Unit)? = null

        /**
         * An empty list is left untouched. With one area, the new one is appended and selected at
         * index 1. With more, an area already present (by equals) is only selected; otherwise it
         * is inserted right after the code "1" area, or at that area's index when it is last. For
         * [A, B(code "1"), C] a new X becomes [A, B, X, C] with index 2 selected.
         */
        fun addIndexItem(area: Area) {
            if (areas.size < 1){
                return
            }
            if (areas.size == 1){
                areas.add(area)
                selectedIndex = 1
            }else if (areas.size > 1) {
                var index = areas.indexOf(area)
                if (index < 0) {
                    index = getRecommendIndex()
                    index = if (index + 1 < areas.size) index + 1 else index
                    areas.add(index, area)
                }
                selectedIndex = index
            }
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
            val view = inflater.inflate(R.layout.item_area, parent, false)
            return AreaViewHolder(view)
        }

        /**
         * Every row uses the same item_area layout.
         */
        override fun getItemViewType(position: Int): Int {
            return 1
        }

        override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
            holder.binding.tvArea.apply {
                text = areas[position].name
                // The selected row is shown bold and dark; all others use the normal weight and a
                // lighter grey.
                if (position == selectedIndex) {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setTextColor(Color.parseColor("#333333"))
                } else {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    setTextColor(Color.parseColor("#9BA6B5"))
                }
                // An area is locked for users who are neither VIP nor anchors unless its code is
                // "1", matches YaIPUtils.country_code, or it sits at position 0. Tapping a locked
                // area keeps the selection but still invokes onItemClickedListener; tapping the
                // already selected open area returns before the listener.
                debounceClick { v ->
                    if (!AccountHelper.isVip() &&
                        AccountHelper.getUserInfo()?.isAnchor != true &&
                        areas[position].code != "1" && areas[position].code != YaIPUtils.country_code && position != 0
                    ) {
                        // locked area: the selection stays unchanged
                    } else {
                        if (selectedIndex == position) {
                            return@debounceClick
                        }
                        // Both the old and new rows are rebound so their typeface and colour
                        // follow the new selectedIndex.
                        areas[selectedIndex].selected = false
                        notifyItemChanged(selectedIndex)
                        
                        selectedIndex = position
                        areas[position].selected = true
                        notifyItemChanged(position)
                    }
                    onItemClickedListener?.invoke(v, position)
                }
                // textSize is set before measuring, so the width matches the 13sp text; the row
                // width becomes that text width plus 14dp of padding.
                textSize = 13f
                val width = paint.measureText(text.toString())
                val layoutParams = this.layoutParams
                layoutParams.width = width.toInt() + 14.dp
                holder.itemView.layoutParams = layoutParams
            }
        }

        override fun getItemCount() = areas.size
    }

    class AreaViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = ItemAreaBinding.bind(itemView)
    }

}
