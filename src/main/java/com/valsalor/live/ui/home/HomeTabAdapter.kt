/*
 * Serves a prebuilt list of fragments to a ViewPager by position. setUrl must run before the pager
 * calls getCount, or the lateinit list throws.
 */
package com.valsalor.live.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomeTabAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager) {
    private lateinit var urls: List<Fragment>
    fun setUrl(urls: List<Fragment>) {
        this.urls = urls
    }

    override fun getCount(): Int {
        return urls.size
    }

    override fun getItem(position: Int): Fragment {
        return urls[position]
    }
}
