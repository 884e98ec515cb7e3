/*
 * Shows one ranking list, chosen by a role type and a date type passed in the arguments, in a
 * RecyclerView fed by RankViewModel. loadData and each pull-to-refresh ask the view model for that
 * pair. The observer set up in initView stops the refresh and passes each result to the adapter.
 * onResume sends a visit event for the matching pair.
 */
package com.valsalor.live.ui.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsalor.live.common.base.activity.SmartBaseFragment
import com.valsalor.live.common.ext.L
import com.valsalor.live.data.RankingData
import com.valsalor.live.databinding.FragmentCharmBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.rank.adapter.RankingAdapter

/**
 *  榜单界面的二级界面
 *  role_type 1：主播榜  2：用户榜
 *  date_type 1：日榜  2：周榜
 */
class RankPageDetailFragment : SmartBaseFragment<FragmentCharmBinding>() {


	private val rankViewModel by viewModels<RankViewModel>()


	companion object {
		fun create(role_type: Int, date_type: Int):RankPageDetailFragment {
			val arg = Bundle()

			arg.putInt("role_type", role_type)
			arg.putInt("date_type", date_type)

			return RankPageDetailFragment().also {
				it.arguments = arg
			}
		}
	}



	/**
	 * Read once, on first use; a missing key or a missing Bundle gives 0.
	 */
	private val roleType: Int by lazy { // role_type
		arguments?.getInt("role_type") ?: 0
	}

	private val dateType: Int by lazy { // date_type
		arguments?.getInt("date_type") ?: 0
	}

	/**
	 * Lazy because it needs the context and the binding, so it must not be touched before the view
	 * exists; it starts with an empty list.
	 */
	private val mAdapter: RankingAdapter by lazy {
		RankingAdapter(requireContext(), mutableListOf(), binding.rvRanks).apply {
			onUserClickListener = {

			}
		}
	}


	override fun initView(savedInstanceState: Bundle?) {

		initObserve()

		binding.rvRanks.layoutManager = LinearLayoutManager(requireContext())

		binding.rvRanks.adapter = mAdapter

		binding.smartrefresh.setOnRefreshListener {
			rankViewModel.getData(roleType, dateType)
		}



	}

	override fun loadData() {
		L.e("开始加载排行榜数据")
		rankViewModel.getData(roleType, dateType)
	}

	private fun initObserve() {
		// Each posted value ends the pull-to-refresh animation before the list is redrawn.
		rankViewModel.rankData.observe(this) {
			binding.smartrefresh.finishRefresh()

			refreshRecyclerView(it)
		}
	}

	private fun refreshRecyclerView(rankingData: RankingData?) {
		if (rankingData == null) return

		val ranking = rankingData.ranking!!

		// The adapter gets the role type from the response, not this fragment's roleType; a null
		// ranking or role_type throws here.
		val roleType = rankingData.role_type!!

		mAdapter.refresh(ranking, roleType)
	}


	override fun getViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentCharmBinding = FragmentCharmBinding.inflate(inflater)


	override fun onResume() {
		super.onResume()

		// Only the four role and date pairs below send an event; any other pair sends none.
		when (roleType) {
			RanksFragment.CHARM -> {
				when (dateType) {
					RanksFragment.DAY -> {
						TATrack.visitRankingAnchorDay()
					}
					RanksFragment.WEEKLY -> {
						TATrack.visitRankingAnchorWeek()
					}
				}
			}
			RanksFragment.RICH -> {
				when (dateType) {
					RanksFragment.DAY -> {
						TATrack.visitRankingUserDay()
					}
					RanksFragment.WEEKLY -> {
						TATrack.visitRankingUserWeek()
					}
				}
			}
		}
	}

}
