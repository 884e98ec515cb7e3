/*
 * Binds the podium header of the ranking list from the first four entries of the list it is given.
 * The role type picks the background image and, for each score, whether a love or a gold icon is
 * drawn beside the number. Slots one to three are filled from their entry or emptied through
 * clearRankSlot, while the fourth slot is shown or hidden as a whole. Each bind sets or removes
 * every slot's tap handler, so a recycled header never keeps a stale one.
 */
package com.valsalor.live.ui.rank.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.data.RanksUserInfo
import com.valsalor.live.databinding.ItemRankTopThreeBinding

class RankingTopViewHolder(
    val item: View,
    var onUserClickListener: ((RanksUserInfo) -> Unit)?
) : RecyclerView.ViewHolder(item) {
    /**
     * Bound once here and reused by every bindData call on this recycled holder.
     */
    val binding = ItemRankTopThreeBinding.bind(item)
    /**
     * Reads at most the first four entries. Each slot is filled when its index exists, and
     * slots beyond the list size are cleared here.
     */
    fun bindData(rankingDataList: List<RanksUserInfo>, role_type: String) {
        // Roles "1" and "4" get the red base image; any other role gets the blue one.
        when (role_type) {
            "1", "4" -> {
                binding.ivRankBottom.setImageResource(R.drawable.item_rank_top_red)
            }
            else -> {
                binding.ivRankBottom.setImageResource(R.drawable.bg_top_rank_blue)
            }
        }

        if (rankingDataList.isNotEmpty()) {
            binding.tvNo1Name.text = rankingDataList[0].nick_name
            Glide.with(item.context).load(rankingDataList[0].head_img_url)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(binding.ivAvatarTop1)
            // Only role "1" uses the love icon; role "4" shares the red background but still shows
            // the gold icon.
            if (role_type == "1") {
                // A null count still leaves the icon and the trailing space, with no number after
                // them.
                SpanUtils.with(binding.tvNo1Score)
                    .appendImage(R.drawable.icon_love, 2)
                    .append(" ")
                    .append(rankingDataList[0]._gold_nums ?: "")
                    .create()
            } else {
                SpanUtils.with(binding.tvNo1Score)
                    .appendImage(R.mipmap.ic_gold, 0)
                    .append(" ")
                    .append(rankingDataList[0]._gold_nums ?: "")
                    .create()
            }
            // The entry is captured now, so a tap after refresh has cleared the adapter's shared
            // list still reports the entry this header was bound with instead of indexing that
            // list.
            val top1 = rankingDataList[0]
            binding.flTop1.setOnClickListener {
                onUserClickListener?.invoke(top1)
            }
        } else {
            clearRankSlot(binding.tvNo1Name, binding.tvNo1Score, binding.ivAvatarTop1, binding.flTop1)
        }

        if (rankingDataList.size > 1) {
            binding.tvNo2Name.text = rankingDataList[1].nick_name
            Glide.with(item.context).load(rankingDataList[1].head_img_url)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(binding.ivAvatarTop2)
            if (role_type == "1") {
                SpanUtils.with(binding.tvNo2Score)
                    .appendImage(R.drawable.icon_love, 2)
                    .append(" ")
                    .append(rankingDataList[1]._gold_nums ?: "")
                    .create()
            } else {
                SpanUtils.with(binding.tvNo2Score)
                    .appendImage(R.mipmap.ic_gold, 0)
                    .append(" ")
                    .append(rankingDataList[1]._gold_nums ?: "")
                    .create()
            }
            val top2 = rankingDataList[1]
            binding.flTop2.setOnClickListener {
                onUserClickListener?.invoke(top2)
            }
        } else {
            clearRankSlot(binding.tvNo2Name, binding.tvNo2Score, binding.ivAvatarTop2, binding.flTop2)
        }

        if (rankingDataList.size > 2) {
            // With exactly three entries these views are shown here and then hidden again by the
            // slot-four branch below; with four or more this undoes a hide left by an earlier,
            // shorter list.
            binding.tvNo4Score.setVisible(true)
            binding.tvNo4Name.setVisible(true)
            binding.ivAvatarTop4.setVisible(true)
            binding.tvNo4.setVisible(true)
            binding.tvNo3Name.text = rankingDataList[2].nick_name

            Glide.with(item.context).load(rankingDataList[2].head_img_url)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(binding.ivAvatarTop3)
            if (role_type == "1") {
                SpanUtils.with(binding.tvNo3Score)
                    .appendImage(R.drawable.icon_love, 2)
                    .append(" ")
                    .append(rankingDataList[2]._gold_nums ?: "")
                    .create()
            } else {
                SpanUtils.with(binding.tvNo3Score)
                    .appendImage(R.mipmap.ic_gold, 0)
                    .append(" ")
                    .append(rankingDataList[2]._gold_nums ?: "")
                    .create()
            }

            val top3 = rankingDataList[2]
            binding.flTop3.setOnClickListener {
                onUserClickListener?.invoke(top3)
            }
        } else {
            clearRankSlot(binding.tvNo3Name, binding.tvNo3Score, binding.ivAvatarTop3, binding.flTop3)
        }

        if (rankingDataList.size > 3) {
            binding.tvNo4Name.text = rankingDataList[3].nick_name
            Glide.with(item.context).load(rankingDataList[3].head_img_url)
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)

                .into(binding.ivAvatarTop4)
            // Slot four puts the number before the icon, the reverse of slots one to three.
            if (role_type == "1") {
                SpanUtils.with(binding.tvNo4Score)
                    .append(rankingDataList[3]._gold_nums ?: "")
                    .append(" ")
                    .appendImage(R.drawable.icon_love, 2)
                    .create()
            } else {
                SpanUtils.with(binding.tvNo4Score)
                    .append(rankingDataList[3]._gold_nums ?: "")
                    .append(" ")
                    .appendImage(R.mipmap.ic_gold, 0)
                    .create()
            }
            val top4 = rankingDataList[3]
            binding.llNo4.setOnClickListener {
                onUserClickListener?.invoke(top4)
            }
        } else {
            // The fourth slot is hidden rather than emptied, so its name, score and avatar keep
            // whatever an earlier bind left in them.
            binding.tvNo4Score.setVisible(false)
            binding.tvNo4Name.setVisible(false)
            binding.ivAvatarTop4.setVisible(false)
            binding.tvNo4.setVisible(false)
            // Removing the handler keeps a hidden fourth slot from reporting an entry from an
            // earlier list.
            binding.llNo4.setOnClickListener(null)
        }

    }
}

/** Empties a podium slot that has no entry, so an earlier list's name, score, avatar and tap don't stay. */
internal fun clearRankSlot(name: TextView, score: TextView, avatar: ImageView, slot: View) {
    name.text = ""
    score.text = ""
    // Cancels any Glide load still pending for this view first, so it can't finish later and
    // replace the default avatar set on the next line.
    Glide.with(avatar.context).clear(avatar)
    avatar.setImageResource(R.drawable.ic_default_avatar)
    slot.setOnClickListener(null)
}
