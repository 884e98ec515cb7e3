/*
 * Shows a video management screen with a back button, a title and two swipeable pages, public
 * first and private second, linked to a tab layout. initView sets up the toolbar and the
 * ViewPager2, assigns the adapter, and then installs the tab delegate.
 */
package com.valsalor.live.ui.mine.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseImmersionFragment
import com.valsalor.live.common.net.reduceDragSensitivity
import com.valsalor.live.databinding.FragmentVideoControlBinding

class VideoManageFragment : BaseImmersionFragment<FragmentVideoControlBinding>() {

    /**
     * Lazy, so the adapter tied to this fragment is built only when initView first assigns it.
     */
    private val mPagerAdapter by lazy { VideoPagerAdapter(this) }

    override fun initImmersionBar() {
        setGrayNavigationBarStyle(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            includeToolbar.commonBack.setOnClickListener { findNavController().popBackStack() }
            includeToolbar.commonTitle.text = getString(R.string.video_management)
            viewpager2.reduceDragSensitivity()
            // With saving off, the pager's own view state is not written to the saved-instance
            // bundle, so after recreation it starts from its defaults.
            viewpager2.isSaveEnabled = false
            viewpager2.adapter = mPagerAdapter
            ViewPager2Delegate.install(viewpager2, tableLayout)
        }
    }

    private class VideoPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Public comes first, then private, and this order sets the tab order. createFragment
         * returns a new instance of the page type at each position.
         */
        val fragments: List<Fragment> = listOf(VideoPublicFragment(), VideoPrivateFragment())

        /**
         * The count follows the list size, which gives two pages, so createFragment has to handle
         * indices 0 and 1.
         */
        override fun getItemCount(): Int = fragments.size

        /**
         * Any position other than 0 falls to the private page, so 1 gives a new
         * VideoPrivateFragment.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> VideoPublicFragment()
            else -> VideoPrivateFragment()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoControlBinding {
        return FragmentVideoControlBinding.inflate(inflater)
    }

}
