/*
 * Binds the recent-contact list and its long-press menu. A contact whose id contains "admin" is
 * bound as a system row, which shows only the unread badge and a fixed title. Other contacts get a
 * normal row with name, last message, time, online dot and avatar, taken from NimUserInfoProvider
 * and OnlineStateProvider. A long press builds an XPopup list from the file-level menu strings.
 * The selected label is matched back to those same strings to pick which MessageProcess callback
 * receives the contact.
 */
package com.valsalor.live.ui.message.conversation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.widget.OnLiveStatueView
import com.valsalor.netease.NimUserInfoProvider
import com.valsalor.netease.provider.OnlineStateProvider

/**
 * Resolved once when this file's class loads, so a later locale change is not reflected.
 */
val messageTop: String = StringUtils.getString(R.string.message_top)
val messageRead: String = StringUtils.getString(R.string.message_read)
val messageDelete: String = StringUtils.getString(R.string.message_delete)
val messageTopCancel: String = StringUtils.getString(R.string.message_top_cancel)

/**
 * The recent-contact list. Contacts whose id contains "admin" get the system row; a long press
 * opens the pin / read / delete menu, handled by messageProcess.
 */
class ConversationAdapter : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_conversation) {

    // Actions the host performs for a chosen menu entry; the adapter only reports the contact and
    // changes nothing itself.
    interface MessageProcess {
        fun messageTop(recentContact: RecentContact)
        fun messageTopCancel(recentContact: RecentContact)
        fun messageRead(recentContact: RecentContact)
        fun messageDelete(recentContact: RecentContact)
    }

    companion object {
        private const val TYPE_SYSTEM = 1
    }

    // While null, menu choices are ignored.
    var messageProcess: MessageProcess? = null

    // Receives the row's contact id when its avatar is tapped; without a listener the tap does
    // nothing.
    private var onAvatarClicked: ((String) -> Unit)? = null

    fun setOnAvatarClicked(listener: (contactId: String) -> Unit) {
        onAvatarClicked = listener
    }

    init {
        // Returning true reports the long press as handled.
        setOnItemLongClickListener { _, view, position ->
            showMenu(view, getItem(position))
            true
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // The match ignores case, so an id such as "Admin_1" also becomes a system row.
        return if (getItem(position).contactId.contains("admin", true)) TYPE_SYSTEM else super.getDefItemViewType(position)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == TYPE_SYSTEM) createBaseViewHolder(parent, R.layout.item_conversation_system)
        else super.onCreateDefViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        // The unread count is hidden when there is nothing unread.
        holder.setText(R.id.message_contact_count, if (item.unreadCount > 99) "99+" else item.unreadCount.toString())
        holder.setGone(R.id.message_contact_count, item.unreadCount <= 0)
        // System rows stop after the badge and fixed title, so they never read user info or set an
        // avatar listener.
        if (holder.itemViewType == TYPE_SYSTEM) {
            holder.setText(R.id.tv_name, R.string.systematic_notification)
            return
        }
        val contactId = item.contactId
        val userInfo = NimUserInfoProvider.getUserInfo(contactId)
        // Falls back to the raw contact id while the user's info is unknown.
        holder.setText(R.id.message_contact_name, userInfo?.name ?: contactId)
        holder.setText(R.id.message_contact_content, item.content)
        holder.setText(
            R.id.message_contact_date,
            TimeUtils.millis2String(item.time, if (TimeUtils.isToday(item.time)) "HH:mm" else "MM-dd")
        )
        holder.getView<OnLiveStatueView>(R.id.online_status_view).setStatus(OnlineStateProvider.isOnline(contactId))
        val avatarView = holder.getView<ImageView>(R.id.message_contact_avatar)
        val avatar = userInfo?.avatar
        if (avatar.isNullOrEmpty()) {
            ImageLoader.load(avatarView, R.mipmap.ic_default_avatar, ImageLoader.sCircleConfig)
        } else {
            ImageLoader.load(avatarView, avatar, ImageLoader.sCircleConfig)
        }
        // The listener is set again on every bind, so a recycled view reports the contact it now
        // shows.
        avatarView.setOnClickListener { onAvatarClicked?.invoke(contactId) }
    }

    /**
     * A pinned contact (tag above 0) is offered unpinning instead of pinning.
     */
    private fun showMenu(view: View, recentContact: RecentContact) {
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .asAttachList(
                arrayOf(if (recentContact.tag > 0) messageTopCancel else messageTop, messageRead, messageDelete),
                null,
                object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        // Labels are compared by value with the file-level strings. Pin and unpin
                        // never appear in the same menu, so each shown label selects one action.
                        when (text) {
                            messageTop -> messageProcess?.messageTop(recentContact)
                            messageTopCancel -> messageProcess?.messageTopCancel(recentContact)
                            messageRead -> messageProcess?.messageRead(recentContact)
                            messageDelete -> messageProcess?.messageDelete(recentContact)
                        }
                    }
                })
            .show()
    }
}
