/*
 * Shows one ranking list chosen by a role type and a date type, both read lazily from the
 * arguments that create() puts in place. Data comes in two ways, through loadData and through
 * pull-to-refresh. Each calls the RankViewModel request that matches roleType: 3 asks for the live
 * rank and 4 for the gift-sent rank. The observer on liveRankData stops the refresh indicator and
 * hands the ranking to the adapter. A tap on a row opens the current user's own page, a person's
 * page when the role is 4, or joins the row's live room for any other role.
 */
package com.valsalor.live.ui.rank.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.extensions.init
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.data.LiveRankDetailInfo
import com.valsalor.live.data.LiveRanksData
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.databinding.FragmentCharmBinding
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.live.ui.rank.RankViewModel
import com.valsalor.live.ui.rank.RanksFragmentDirections
import com.valsalor.live.ui.rank.adapter.LiveRankingAdapter
import com.valsalor.live.ui.splash.SplashFragmentDirections

class LiveRankPageDetailFragment : SmartBaseFragment<FragmentCharmBinding>() {

    companion object {
        /**
         * @param [role_type] 角色类型
         * @param [date_type] 日期类型
         */
        fun create(role_type: Int, date_type: Int): LiveRankPageDetailFragment {
            // The keys "role_type" and "date_type" must match the keys the lazy properties below
            // read back.
            val bundle = Bundle().apply {
                putInt("role_type", role_type)
                putInt("date_type", date_type)
            }
            return LiveRankPageDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    private val rankViewModel by viewModels<RankViewModel>()

    /**
     * 角色类型
     */
    val roleType by lazy {
        // A missing key also gives 0 through getInt. With role 0, neither loadData nor refresh
        // sends a request.
        arguments?.getInt("role_type") ?: 0
    }

    private val dateType by lazy {
        arguments?.getInt("date_type") ?: 0
    }

    /**
     * This is lazy because it needs requireContext() and binding.rvRanks, which exist only once
     * the view is created. It is first touched in initView.
     */
    private val mAdapter by lazy {
        LiveRankingAdapter(
            context = requireContext(),
            role_type = roleType,
            data = mutableListOf<LiveRankDetailInfo>(),
            recyclerView = binding.rvRanks
        ).apply {
            setOnUserClickListener { liveRankDetailInfo ->
                val selfId = AccountHelper.getUserInfo()?.id
                // A null selfId, meaning no logged-in user, always takes the else branch. So a
                // user who is not logged in never reaches their own page.
                if (selfId != null && liveRankDetailInfo.user_id == selfId) {
                    findNavController().navigate(
                        RanksFragmentDirections.actionRankfragmentToMineIndexFragment(
                            userId = AccountHelper.getUserInfo()?.id ?: 0
                        )
                    )
                } else {
                    // For role 4 the row is a person, and a null user_id becomes 0. Any other role
                    // treats the row as a live room, with null string fields replaced by "".
                    when(roleType) {
                        4 -> {
                            findNavController().navigate(SplashFragmentDirections.actionGlobalPeopleIndexFragment(liveRankDetailInfo.user_id ?: 0))
                        }
                        else -> {
                            // requireContext() throws when the fragment is detached, so this
                            // checks that it is still attached to an activity first.
                            if (activity != null) {
                                WatchLiveActivity.joinRoom(
                                    context = requireContext(),
                                    mLiveRoomInfo = LiveRoomInfo(
                                        live_num = liveRankDetailInfo.live_num,
                                        member_num = liveRankDetailInfo.member_num ?: "",
                                        cover = liveRankDetailInfo.cover ?: "",
                                        name = liveRankDetailInfo.name ?: "",
                                        price = liveRankDetailInfo.price ?: "",
                                        allow_max_member_num = liveRankDetailInfo.allow_max_member_num ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The observer is registered before the list is set up and before any request can emit.
        initObserve()
        binding.rvRanks.init(
            layoutManager = LinearLayoutManager(requireContext()),
            adapter = mAdapter
        )
        // This uses the same role-to-request mapping as loadData. finishRefresh is called only
        // from the liveRankData observer.
        binding.smartrefresh.setOnRefreshListener {
            when(roleType) {
                3 -> {
                    rankViewModel.requestLiveRank(dateType)
                }
                4 -> {
                    rankViewModel.requestGiftSentRank(dateType)
                }
            }
        }
    }

    override fun loadData() {
        when(roleType) {
            3 -> {
                rankViewModel.requestLiveRank(dateType)
            }
            4 -> {
                rankViewModel.requestGiftSentRank(dateType)
            }
        }
    }

    private fun initObserve() {
        // Every emission ends pull-to-refresh and replaces the list. A null value skips the list
        // update but still stops the indicator.
        rankViewModel.liveRankData.observe(this) {
            binding.smartrefresh.finishRefresh()
            refreshRecyclerView(it)
        }
    }

    private fun refreshRecyclerView(rankingData: LiveRanksData?) {
        rankingData ?: return
        // ranking must be non-null here or !! throws. roleType goes to the adapter as a string,
        // for example "3".
        mAdapter.refresh(rankingData.ranking!!, roleType.toString())
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCharmBinding {
        return FragmentCharmBinding.inflate(inflater)
    }
}
