/*
 * Binds match-history users into list rows, showing nickname, online status, country flag and
 * name, two heart icons picked by the item's type, and a rounded cover image. A DiffUtil callback
 * set when the adapter is built lets list updates match rows by user_id and compare their contents
 * with ==.
 */
package com.valsalor.live.ui.find

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.common.widget.OnLiveStatueView
import com.valsalor.live.data.MatchHistoryUser

/**
 * 历史匹配用户
 */
class FindHistoryUserAdapter :
    BaseQuickAdapter<MatchHistoryUser, BaseViewHolder>(R.layout.item_find_history_user) {

    override fun convert(holder: BaseViewHolder, item: MatchHistoryUser) {
        holder.setText(R.id.nickname, item.nick_name)
        holder.getView<OnLiveStatueView>(R.id.iv_online).setStatus(item.online_status)

        val country = holder.getView<TextView>(R.id.tv_country)
        // The flag is scaled to the country text's line height so it sits level with the text, and
        // may be null.
        val flags: Drawable? = PrettyUtils.getFlags(context, item.country, country.lineHeight)
        country.text = PrettyUtils.getCountryName(item.country)
        holder.setImageDrawable(R.id.iv_country, flags)
        // Type 1 fills only the blue heart, 2 fills only the red heart and 3 fills both; any other
        // value sets neither icon, so a reused row keeps the icons it had before.
        when (item.type) {
            1 -> {
                holder.setImageResource(R.id.iv_you_love, R.drawable.ic_love_blue_small)
                    .setImageResource(R.id.iv_love_you, R.drawable.ic_love_border_small)
            }
            2 -> {
                holder.setImageResource(R.id.iv_you_love, R.drawable.ic_love_border_small)
                    .setImageResource(R.id.iv_love_you, R.drawable.ic_love_red_small)
            }
            3 -> {
                holder.setImageResource(R.id.iv_you_love, R.drawable.ic_love_blue_small)
                    .setImageResource(R.id.iv_love_you, R.drawable.ic_love_red_small)
            }
        }
        // An empty index_img_url falls back to head_img_url.
        ImageLoader.load(
                holder.getView<ImageView>(R.id.iv_cover), item.index_img_url.ifEmpty { item.head_img_url },
                ImageLoader.sRoundCornerConfig8
            )
    }

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<MatchHistoryUser>() {
            // Matching on user_id lets DiffUtil treat an updated entry for the same user as a
            // change rather than a removal plus an insert.
            override fun areItemsTheSame(oldItem: MatchHistoryUser, newItem: MatchHistoryUser): Boolean {
                return oldItem.user_id == newItem.user_id
            }

            override fun areContentsTheSame(oldItem: MatchHistoryUser, newItem: MatchHistoryUser): Boolean {
                return oldItem == newItem
            }
        })
    }

}
