package com.valsalor.live.ui.message

import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.widget.OnLiveStatueView
import com.valsalor.live.data.UserFansAndAttention

/**
 * Rows of the fans and the following lists. A row shows fans_user, or atten_user when there is
 * none.
 */
class FansAndAttentionAdapter :
    BaseQuickAdapter<UserFansAndAttention, BaseViewHolder>(R.layout.item_fans) {

    override fun convert(holder: BaseViewHolder, item: UserFansAndAttention) {
        val user = item.fans_user ?: item.atten_user ?: return
        val online = user.online_status == "1"
        holder.setText(R.id.nickname, user.nick_name)
        holder.getView<OnLiveStatueView>(R.id.online_status_view).setStatus(online)
        // Online users get the video icon and offline users the chat icon.
        holder.setImageResource(R.id.iv_chat_message, if (online) R.drawable.icon_video else R.drawable.icon_chat)
        // The live icon shows only for users who are in a live room.
        holder.setGone(R.id.iv_playing, user.live_num.isNullOrEmpty())
        ImageLoader.load(holder.getView<ImageView>(R.id.avatar), user.head_img_url, ImageLoader.sCircleConfig)
    }

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<UserFansAndAttention>() {
            override fun areItemsTheSame(oldItem: UserFansAndAttention, newItem: UserFansAndAttention): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UserFansAndAttention, newItem: UserFansAndAttention): Boolean {
                return oldItem == newItem
            }
        })
    }
}
