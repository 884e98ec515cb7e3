/*
 * Shows message pages in a ViewPager linked to a tab layout, with a top-right icon that opens a
 * popup menu attached to it. The two menu entries are matched by their label text and passed on to
 * the ConversationFragment held at index 0 of the pager adapter's fragment list. The icon is shown
 * only while page 0 is in view.
 */
package com.valsalor.live.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.valsalor.live.R
import com.valsalor.live.common.base.BaseFragment
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.databinding.FragmentMessageBinding
import com.valsalor.live.ui.message.conversation.ConversationFragment
import com.valsalor.live.ui.rank.ViewPager1Delegate

class MessageFragment : BaseFragment<FragmentMessageBinding>() {


    /**
     * Labels are read once, when the fragment is built; the same strings fill the menu and are
     * matched in onSelect, so both always agree.
     */
    private val messageAllRead =
        StringUtils.getString(R.string.all_marked_read)
    private val messageAllClear =
        StringUtils.getString(R.string.delete_all_messages)

    companion object {

        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }


    /**
     * Built on first access, which happens in initView once childFragmentManager can be used.
     */
    private val mPagerAdapter by lazy {
        MessagePagerAdapter(childFragmentManager)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            viewpager.adapter = mPagerAdapter
            // Keeps up to two pages on each side of the current one alive when they are off
            // screen.
            viewpager.offscreenPageLimit = 2
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    // position is the leftmost page that is visible, so while swiping from page 0
                    // to page 1 it stays 0 and the icon is hidden only once page 1 fully settles.
                    if (position == 0) commonRightIv.visibility =
                        View.VISIBLE else commonRightIv.visibility = View.INVISIBLE
                }

                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageSelected(position: Int) {

                }
            })
            ViewPager1Delegate.install(viewpager, tableLayout)
            commonRightIv.debounceClick {
                XPopup.Builder(requireContext())
                    .atView(it)
                    .hasShadowBg(false)
                    .asAttachList(
                        arrayOf(messageAllRead, messageAllClear),
                        null,
                        object : OnSelectListener {
                            override fun onSelect(position: Int, text: String?) {
                                when (text) {
                                    // Index 0 of the adapter's list must hold a
                                    // ConversationFragment, or this cast throws.
                                    messageAllRead -> {
                                        (mPagerAdapter.fragments[0] as ConversationFragment).clearAllUnReadMessage()
                                    }
                                    messageAllClear -> {
                                        (mPagerAdapter.fragments[0] as ConversationFragment).deleteAllMessage()
                                    }
                                }
                            }
                        })
                    .show()
            }
        }
    }

    /**
     * Inflated without the container, so no parent layout params are applied to the root view.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMessageBinding = FragmentMessageBinding.inflate(inflater)

}
