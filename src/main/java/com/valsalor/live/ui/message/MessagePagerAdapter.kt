package com.valsalor.live.ui.message

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.valsalor.live.ui.message.attention.AttentionFragment
import com.valsalor.live.ui.message.conversation.ConversationFragment
import com.valsalor.live.ui.message.fans.FansFragment

/**
 * The message pages: conversations (MessageFragment expects it at index 0), following, fans.
 * Only the page on screen is resumed, so each page loads its data when first shown.
 */
class MessagePagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** The pages; instantiateItem puts in the ones the fragment manager restored. */
    val fragments: MutableList<Fragment> = mutableListOf(
        ConversationFragment.newInstance(),
        AttentionFragment.newInstance(),
        FansFragment.newInstance()
    )

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments[position] = it as Fragment }
}
