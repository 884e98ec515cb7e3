/*
 * Renders one ranked entry below the top three in a live ranking list. The row shows an avatar
 * loaded with Glide, a name, the ranking number, and a gold count followed by a gold icon. The
 * click listener is installed once in init and reads rankUserInfo at click time, so it always
 * reports the entry bound most recently.
 */
package com.valsalor.live.ui.rank.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.data.LiveRankDetailInfo
import com.valsalor.live.databinding.ItemRankBinding

class LiveRankItemViewHolder(val item : View,var onUserClickListener: ((LiveRankDetailInfo)->Unit)?) :RecyclerView.ViewHolder(item){
    val binding:ItemRankBinding = ItemRankBinding.bind(item)

    /**
     * Set by bindData; while it is null, clicks do nothing.
     */
    var rankUserInfo: LiveRankDetailInfo? = null

    /**
     * Holders are reused, so the click reads the current entry instead of capturing one.
     */
    init {
        binding.flRoot.setOnClickListener {
            rankUserInfo?.let {
                onUserClickListener?.also { user ->
                    user.invoke(it)
                }
            }
        }
    }

    fun bindData(rankUserInfo: LiveRankDetailInfo,role_type:String){
        this.rankUserInfo = rankUserInfo
        // A null field becomes the text "null" through toString.
        var cover = rankUserInfo.head_img_url.toString()
        var name  = rankUserInfo.nick_name.toString()

        // Role "3" means a room entry, so the room cover and name replace the user's head image
        // and nickname.
        if (role_type == "3"){
            cover = rankUserInfo.cover.toString()
            name = rankUserInfo.name.toString()
        }
        Glide.with(item.context)
            .load(cover)
            .placeholder(R.drawable.ic_default_avatar)
            .error(R.drawable.ic_default_avatar)
            .into(binding.ivAvatarTop)

        binding.tvNoName.text = name
        binding.tvNo.text = rankUserInfo.ranking.toString()

        // A null gold count leaves only the space and the icon.
        SpanUtils.with(binding.tvNoScore)
            .append(rankUserInfo._gold_nums ?: "")
            .append(" ")
            .appendImage(R.mipmap.ic_gold, 0)
            .create()
    }

}
