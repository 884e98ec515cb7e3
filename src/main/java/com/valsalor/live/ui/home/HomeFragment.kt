/*
 * Builds the home screen's paged tabs. initView hands the pager and tab layout to
 * ViewPager1Delegate. loadData picks the pages according to whether the stored user is an anchor,
 * gives them to a HomeTabAdapter on the ViewPager and toggles which tab labels show. The rank icon
 * navigates to the ranks screen.
 */
package com.valsalor.live.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.databinding.FragmentHomeBinding
import com.valsalor.live.ui.home.hot.HomeHotFragment
import com.valsalor.live.ui.home.user.HomeUserFragment
import com.valsalor.live.ui.main.MainFragmentDirections
import com.valsalor.live.ui.rank.ViewPager1Delegate

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        ViewPager1Delegate.install(binding.viewpager, binding.tableLayout)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun loadData() {
        super.loadData()
        val urls = arrayListOf<Fragment>()
        urls.add(HomeHotFragment.newInstance(0))
        // Anchors get two pages, hot and user, with only tvUser shown. Everyone else, including
        // when no user is stored, gets hot pages 0, 1 and 2.
        if (AccountHelper.getUserInfo()?.isAnchor == true) {
            urls.add(HomeUserFragment.newInstance())
            binding.tvUser.setVisible(true)
            binding.tvNew.setVisible(false)
            binding.tvFollow.setVisible(false)
        } else {
            urls.add(HomeHotFragment.newInstance(1))
            urls.add(HomeHotFragment.newInstance(2))
            binding.tvUser.setVisible(false)
            binding.tvNew.setVisible(true)
            binding.tvFollow.setVisible(true)
        }

        val pages = HomeTabAdapter(childFragmentManager)
        pages.setUrl(urls)
        binding.viewpager.adapter = pages
        // Keeps every page alive offscreen (for example two for an anchor), so switching tabs does
        // not recreate them.
        binding.viewpager.offscreenPageLimit = urls.size

        binding.ivRank.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToRanksFragment())
        }
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
