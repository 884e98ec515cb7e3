/*
 * Shows recent chat contacts in a RecyclerView and turns row actions into navigation, tracking
 * events and view-model calls. The adapter is built lazily and attached in initViewState, then
 * initObserver subscribes to the view model's load state and contact list plus user-info and
 * online-status updates. Pin, unpin, mark-read and delete requests from the adapter go to the view
 * model, and the refreshed list returns through conversationListLiveData. Bulk clear-unread and
 * delete-all calls are forwarded the same way.
 */
package com.valsalor.live.ui.message.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.valsalor.live.common.base.BaseStateFragment
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.getToUserId
import com.valsalor.live.databinding.FragmentConversationBinding
import com.valsalor.live.track.TATrack
import com.valsalor.live.ui.splash.SplashFragmentDirections
import com.valsalor.netease.NimUserUpdateLiveData
import com.valsalor.netease.event.OnlineStatusLiveData

class ConversationFragment : BaseStateFragment<FragmentConversationBinding>() {

    private val mViewModel by viewModels<ConversationViewModel>()

    private val mAdapter by lazy {
        ConversationAdapter().apply {
            setOnAvatarClicked {
                // Any exception inside, such as toInt on a non-numeric user id, ends the handler
                // without navigating or tracking.
                try {
                    findNavController().navigate(
                        SplashFragmentDirections.actionGlobalPeopleIndexFragment(
                            it.getToUserId().toInt()
                        )
                    )
                    // Runs only after navigate returns, so a visit is tracked only when the
                    // profile screen was reached.
                    TATrack.visitAnchorProfile(it.getToUserId(), TATrack.AnchorFrom.FROM_MSG_LIST)
                } catch (e: Exception) {
                }
            }
            setOnItemClickListener { _, _, position ->
                val contactId = getItem(position).contactId
                findNavController().navigate(
                    SplashFragmentDirections.actionGlobalChatFragment(contactId)
                )

                // The match ignores case, so an id containing "Admin" is tracked as a
                // system-message visit instead of a chat with a user id.
                if (contactId.contains("admin", true)) {
                    TATrack.visitMsgSystem()
                } else {
                    TATrack.visitMsgChat(contactId.getToUserId(), TATrack.ChatFrom.FROM_MSG_LIST)
                }
            }
            messageProcess = object : ConversationAdapter.MessageProcess {
                override fun messageTop(recentContact: RecentContact) {
                    // Pinning takes a tag one above the highest listed contact's tag. For example, a
                    // highest tag of 5 gives the pinned contact 6.
                    val top: Long = data.maxOf { it.tag } + 1L
                    recentContact.tag = top
                    mViewModel.updateRecent(recentContact)
                }

                override fun messageTopCancel(recentContact: RecentContact) {
                    // Tag 0 is the unpinned value; with every tag at 0, the next pin gets 0 + 1 =
                    // 1.
                    recentContact.tag = 0
                    mViewModel.updateRecent(recentContact)
                }

                override fun messageRead(recentContact: RecentContact) {
                    mViewModel.clearUnreadCount(recentContact)
                }

                override fun messageDelete(recentContact: RecentContact) {
                    mViewModel.deleteContact(recentContact, true)
                }
            }
        }
    }


    companion object {
        fun newInstance(): ConversationFragment {
            return ConversationFragment()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentConversationBinding = FragmentConversationBinding.inflate(inflater)

    /**
     * The loading, empty and error state views are shown in place of this list.
     */
    override fun setStateContainerView(): View = binding.rvConversation

    override fun initViewState(savedInstanceState: Bundle?) {
        binding.rvConversation.apply {
            // Row changes never resize the RecyclerView itself, so updates skip a layout pass.
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    override fun initObserver() {
        bindLoadState()
    }

    override fun reload() {
    }

    private fun bindLoadState() {
        // 0 loading, 1 empty, 2 error, 3 success
        mViewModel.loadState.observe(this) {
            // Values other than these four constants fall through and change nothing.
            when (it) {
                STATE_LOADING -> showStateLoading()
                STATE_EMPTY -> showStateEmpty()
                STATE_ERROR -> showStateError()
                STATE_SUCCEED -> showStateSuccess()
            }
        }

        mViewModel.conversationListLiveData.observe(this) {
            // The adapter's rows are replaced by the whole emitted list, so pin and delete results
            // appear once the view model re-emits.
            mAdapter.setList(it)
        }

        // The emitted value is not used; every row is rebound so names, avatars and online badges
        // refresh.
        NimUserUpdateLiveData.get().observe(this) {
            mAdapter.notifyDataSetChanged()
        }
        OnlineStatusLiveData.get().observe(this) {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Public so the host screen can trigger the bulk action; the list updates through the
     * observers above.
     */
    fun clearAllUnReadMessage() {
        mViewModel.clearAllUnReadCount()
    }

    fun deleteAllMessage() {
        mViewModel.deleteAllContact()
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back from a chat counts as another list visit.
        TATrack.visitMsgList()
    }
}
