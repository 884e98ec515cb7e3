/*
 * Shows two LiveTagFragment pages in a pager, built in loadData and joined to the tab layout
 * through ViewPager1Delegate. A debounced tap on the rank icon opens the ranks screen. A bus event
 * for watching a live stream jumps the pager back to its first page.
 */
package com.valsalor.live.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.bus.Bus
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.databinding.FragmentLiveBinding
import com.valsalor.live.ui.main.MainFragmentDirections
import com.valsalor.live.ui.rank.ViewPager1Delegate

class LiveFragment : BaseFragment<FragmentLiveBinding>() {
    companion object{
        fun newInstance(): LiveFragment {
            return LiveFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveBinding = FragmentLiveBinding.inflate(inflater)


    override fun initView(savedInstanceState: Bundle?) {
        ViewPager1Delegate.install(binding.viewpager, binding.tableLayout)

        binding.ivRank.debounceClick {
            // The action comes from the main fragment's generated directions, not from this
            // fragment's own.
            findNavController().navigate(MainFragmentDirections.actionMainFragmentToRanksFragment())
        }

    }


    override fun initObserver() {
        super.initObserver()
        //观看直播事件监听,切换到第一页
        Bus.showLiveEvent().observe(this){
            // Page 0 is the LiveTagFragment created with false in loadData.
            binding.viewpager.currentItem = 0
        }
    }

    override fun loadData() {
        super.loadData()
        val fragments = mutableListOf<Fragment>()
        // List order sets the page index: false is page 0 and true is page 1.
        fragments.add(LiveTagFragment.newInstance(false))
        fragments.add(LiveTagFragment.newInstance(true))

        val adapter = LiveTabAdapter(childFragmentManager, fragments)
        binding.viewpager.adapter = adapter

    }

    /**
     * getItem hands back the prebuilt instances instead of creating new ones, and the page count
     * follows the list size.
     */
    class LiveTabAdapter(fragmentManager: FragmentManager, val fragments: List<Fragment>) :
        FragmentStatePagerAdapter(fragmentManager) {

        override fun getCount(): Int = fragments.size

        override fun getItem(position: Int): Fragment = fragments[position]
    }


}
