/*
 * Renders gift messages in the room chat, matched to rows whose type is 20004. Each row shows the
 * sender's avatar, a fixed sent-gift text, and the gift icon and count parsed from the message's
 * attachment JSON. Avatars fall back to a default circular image when the user has none or the
 * lookup fails.
 */
package com.valsalor.live.ui.call

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.databinding.ItemRoomGiftContentBinding
import com.valsalor.netease.NimUserInfoProvider
import com.valsalor.netease.attachments.model.MsgGift

class RoomGiftProvider : BaseItemProvider<IMMessage>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The custom holder binds the layout once per inflated view, so convert reuses the binding
        // instead of looking views up.
        val convertView = parent.getItemView(layoutId)
        return RoomGiftMsgHolder(convertView)
    }

    override val itemViewType: Int
        get() = 20004
    override val layoutId: Int
        get() = R.layout.item_room_gift_content

    override fun convert(helper: BaseViewHolder, item: IMMessage) {
        // Holders not created by this provider are skipped without drawing anything.
        val giftHolder: RoomGiftMsgHolder = helper as? RoomGiftMsgHolder ?: return

        val binding = giftHolder.binding

        loadAvatar(giftHolder, item)

        binding.tvContent.text = StringUtils.getString(R.string.msg_sended_gift_2)

        val gift = GsonUtils.fromJson(item.attachStr, MsgGift::class.java)

        // Icon and count are set only when the attachment parses to a MsgGift; a gift_num of 3
        // shows as "x3".
        gift?.let {

            binding.giftIcon.apply {
                ImageLoader.load(this, it.data.gift_url)
            }
            binding.giftCount.text = "x" + it.data.gift_num
        }
    }

    private fun loadAvatar(helper: RoomGiftMsgHolder, item: IMMessage) {
        val binding = helper.binding
        // Any exception while reading the sender or loading the avatar falls back to the default
        // avatar resource.
        try {
            val fromAccount = item.fromAccount
            loadAvatar(binding.ivAvatar, fromAccount)
        } catch (e: Exception) {
            binding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar)
        }
    }

    private fun loadAvatar(imageView: ImageView, contactId: String) {
        val userInfo: NimUserInfo? = NimUserInfoProvider.getUserInfo(contactId)
        // A null user, null avatar or empty avatar string all select the default image, and both
        // branches use the circular config.
        if (userInfo != null && userInfo.avatar != null && userInfo.avatar.isNotEmpty()) {
            ImageLoader.load(imageView, userInfo.avatar, ImageLoader.sCircleConfig)
            return
        }
        ImageLoader.load(imageView, R.mipmap.ic_default_avatar, ImageLoader.sCircleConfig)
    }

    class RoomGiftMsgHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Created in the constructor, once per inflated item view.
         */
        val binding = ItemRoomGiftContentBinding.bind(itemView)
    }
}
