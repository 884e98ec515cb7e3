package com.valsalor.live.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.databinding.FragmentMainBinding
import com.valsalor.live.ui.find.FindFragment
import com.valsalor.live.ui.home.HomeFragment
import com.valsalor.live.ui.live.LiveFragment
import com.valsalor.live.ui.main.adapter.MainTabCustomView
import com.valsalor.live.ui.main.adapter.MainVpAdapter
import com.valsalor.live.ui.message.MessageFragment
import com.valsalor.live.ui.mine.MineFragment

//首页
const val INDEX_HOME = 1
//发现
const val INDEX_FIND = 0
//消息
const val INDEX_MESSAGE = 2
//我的
const val INDEX_MINE = 3

/**
 * The main screen: the tabs of Constants.menuAnimList (find, home, live, message, mine) over a
 * ViewPager2.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    private val viewModel by viewModels<MainViewModel>()

    private val tabIcons = listOf(
        R.drawable.main_tab_find, R.drawable.main_tab_home, R.drawable.main_tab_live,
        R.drawable.main_tab_message, R.drawable.main_tab_mine
    )

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding =
        FragmentMainBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        val fragments = listOf<Fragment>(
            FindFragment.newInstance(), HomeFragment.newInstance(), LiveFragment.newInstance(),
            MessageFragment.newInstance(), MineFragment.newInstance()
        )
        binding.viewPager.isUserInputEnabled = false
        // The view is kept while other screens cover it: the pages are not saved and restored.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = MainVpAdapter(requireActivity(), fragments.withIndex().associate { it.index to it.value })
        TabLayoutMediator(binding.tabLayout, binding.viewPager, false, false) { tab, position ->
            tab.customView = MainTabCustomView.createView(requireActivity(), tabIcons[position])
        }.attach()
        binding.viewPager.setCurrentItem(INDEX_HOME, false)
        viewModel.initMainData()
    }
}
