/*
 * Fills one ranked-user row with name, rank position, avatar and score. The click handler is
 * attached once at construction and reads whichever user was bound last, so a row reused by
 * RecyclerView reports the user it currently shows. Only the image after the score depends on the
 * role string.
 */
package com.valsalor.live.ui.rank.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.data.RanksUserInfo
import com.valsalor.live.databinding.ItemRankBinding

class RankItemViewHolder(
    val item: View,
    var onUserClickListener: ((RanksUserInfo) -> Unit)?,
) :
    RecyclerView.ViewHolder(item) {

    val binding = ItemRankBinding.bind(item)
    /**
     * This stays null until the first bindData call, and a tap before then does nothing.
     */
    var rankUserInfo: RanksUserInfo? = null

    init {
        binding.flRoot.setOnClickListener {
            // Both the user and the listener are read at tap time, so rebinding or replacing the
            // listener needs no new click handler.
            rankUserInfo?.let { onUserClickListener?.invoke(it) }
        }
    }

    fun bindData(rankUserInfo: RanksUserInfo, role_type: String) {
        this.rankUserInfo = rankUserInfo
        binding.tvNoName.text = rankUserInfo.nick_name
        binding.tvNo.text = rankUserInfo.ranking.toString()
        Glide.with(item.context)
            .load(rankUserInfo.head_img_url)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .into(binding.ivAvatarTop)
        // Only "1" gets the love image, with alignment argument 2. Every other role, including an
        // unknown one, gets the gold image with argument 0.
        if (role_type == "1") {
            SpanUtils.with(binding.tvNoScore)
                .append(rankUserInfo._gold_nums ?: "")
                .append(" ")
                .appendImage(R.drawable.icon_love, 2)
                .create()
        } else {
            SpanUtils.with(binding.tvNoScore)
                .append(rankUserInfo._gold_nums ?: "")
                .append(" ")
                .appendImage(R.mipmap.ic_gold, 0)
                .create()
        }

    }
}
