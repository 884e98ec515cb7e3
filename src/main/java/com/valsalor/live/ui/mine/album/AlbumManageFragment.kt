/*
 * Shows an album management screen: a toolbar whose back button pops the navigation stack, above a
 * two-page ViewPager2 tied to a tab layout. initView sets up the toolbar, tunes the pager and
 * attaches a FragmentStateAdapter, which builds a public album page at position 0 and a private
 * one otherwise. ViewPager2Delegate then links the tabs to those pages.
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
import com.valsalor.live.databinding.FragmentPicControlBinding

class AlbumManageFragment : BaseImmersionFragment<FragmentPicControlBinding>() {
    /**
     * Created lazily once per fragment instance, so the same adapter is handed to the pager again
     * if the view is recreated.
     */
    private val mPagerAdapter by lazy { AlbumPagerAdapter(this) }

    override fun initImmersionBar() {
        setGrayNavigationBarStyle(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeToolbar.commonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.includeToolbar.commonTitle.text = getString(R.string.album_management)
        binding.viewpager2.reduceDragSensitivity()
        // With view state saving off, the pager does not restore its saved page or adapter state
        // when its view is recreated.
        binding.viewpager2.isSaveEnabled = false
        binding.viewpager2.adapter = mPagerAdapter
        ViewPager2Delegate.install(binding.viewpager2, binding.tableLayout)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPicControlBinding {
        // Inflated without the container, so the root's layout params are not resolved against a
        // parent.
        return FragmentPicControlBinding.inflate(inflater)
    }

    private class AlbumPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * These instances only set the page count; createFragment builds a new fragment for
         * each request. List order sets the pages: index 0 is AlbumPubFragment, index 1 is
         * AlbumPrivateFragment.
         */
        val fragments: List<Fragment> = listOf(AlbumPubFragment(), AlbumPrivateFragment())
        override fun getItemCount(): Int = fragments.size

        /**
         * Any position other than 0 yields AlbumPrivateFragment; with a count of 2, only positions
         * 0 and 1 are requested.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> AlbumPubFragment()
            else -> AlbumPrivateFragment()
        }
    }
}
