/*
 * Fills a top-of-ranking header with up to four users from a list, and rebinds the same views on
 * each call. bindData copies the list. It then clears the slots and the fourth-row click for any
 * missing entries. Next it sets a background and fills slots one to four in rank order, according
 * to the role string. The click lambdas hold the copied list and read onUserClickListener only
 * when tapped. Roles "3" and "4" take the same steps but read different name and avatar fields and
 * show different backgrounds.
 */
package com.valsalor.live.ui.rank.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.data.LiveRankDetailInfo
import com.valsalor.live.databinding.ItemRankTopThreeBinding

/**
 * The Int role_type given here is stored but never read; bindData branches only on its own String
 * parameter of the same name. Because onUserClickListener is a var read inside each click lambda,
 * reassigning it changes what listeners that are already set will call.
 */
class LiveRankingTopViewHolder(
    val item: View,
    val role_type: Int,
    var onUserClickListener: ((LiveRankDetailInfo) -> Unit)?,
) :
    RecyclerView.ViewHolder(item) {
    /**
     * The binding is created once from the item view, so every bindData call writes over the same
     * child views that an earlier bind left behind.
     */
    val binding = ItemRankTopThreeBinding.bind(item)
    /**
     * Only roles "3" and "4" bind anything, and any other role leaves every view as it was. An
     * empty list binds only the background and hides the fourth slot; slots without an entry are
     * cleared.
     */
    fun bindData(rankingDataList: List<LiveRankDetailInfo>, role_type: String) {
        // A copy: the adapter clears and refills its list, which the click listeners would index.
        rankingDataList.toList().let { rankingDataList ->
            if (role_type == "3" || role_type == "4") {
                // These checks run before either role branch, so a reused holder drops entries
                // from a longer earlier list. For example, a two-entry list calls clearRankSlot
                // for slot three only and removes the fourth-row listener.
                if (rankingDataList.size < 1) clearRankSlot(binding.tvNo1Name, binding.tvNo1Score, binding.ivAvatarTop1, binding.flTop1)
                if (rankingDataList.size < 2) clearRankSlot(binding.tvNo2Name, binding.tvNo2Score, binding.ivAvatarTop2, binding.flTop2)
                if (rankingDataList.size < 3) clearRankSlot(binding.tvNo3Name, binding.tvNo3Score, binding.ivAvatarTop3, binding.flTop3)
                // Without this, tapping the fourth row could invoke the callback with a user from
                // a previous, longer list.
                if (rankingDataList.size < 4) binding.llNo4.setOnClickListener(null)
            }
            if (role_type == "3") {
                // Role "3" uses a blue background and reads name and cover; the role "4" branch
                // reads nick_name and head_img_url for the same slots.
                binding.ivRankBottom.setImageResource(R.drawable.bg_top_rank_blue)
                if (rankingDataList.size > 0) {
                    binding.tvNo1Name.text = rankingDataList[0].name
                    // The default avatar is shown while the image loads and stays if loading
                    // fails.
                    Glide.with(item.context)
                        .load(rankingDataList[0].cover)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop1)
                    // Top-three scores put the coin image before the number; a null _gold_nums
                    // leaves only the image and a space.
                    SpanUtils.with(binding.tvNo1Score)
                        .appendImage(R.mipmap.ic_gold, 0)
                        .append(" ")
                        .append(rankingDataList[0]._gold_nums ?: "")
                        .create()
                    // The index is safe because the lambda reads the copied list, and this block
                    // runs only when that list has at least one entry.
                    binding.flTop1.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[0])
                    }
                }
                if (rankingDataList.size > 1) {
                    binding.tvNo2Name.text = rankingDataList[1].name
                    Glide.with(item.context)
                        .load(rankingDataList[1].cover)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop2)
                    SpanUtils.with(binding.tvNo2Score)
                        .appendImage(R.mipmap.ic_gold, 0)
                        .append(" ")
                        .append(rankingDataList[1]._gold_nums ?: "")
                        .create()
                    binding.flTop2.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[1])
                    }
                }
                if (rankingDataList.size > 2) {
                    // The fourth-row views are shown as soon as a third entry exists, but the else
                    // branch below hides them again. Traced: 3 entries shows them and then hides
                    // them, 4 entries shows and fills them, and 2 entries only hides them. The row
                    // is visible only with four or more entries.
                    binding.tvNo4Score.setVisible(true)
                    binding.tvNo4Name.setVisible(true)
                    binding.ivAvatarTop4.setVisible(true)
                    binding.tvNo4.setVisible(true)
                    binding.tvNo3Name.text = rankingDataList[2].name
                    Glide.with(item.context)
                        .load(rankingDataList[2].cover)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop3)
                    SpanUtils.with(binding.tvNo3Score)
                        .appendImage(R.mipmap.ic_gold, 0)
                        .append(" ")
                        .append(rankingDataList[2]._gold_nums ?: "")
                        .create()
                    binding.flTop3.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[2])
                    }
                }
                if (rankingDataList.size > 3) {
                    binding.tvNo4Name.text = rankingDataList[3].name
                    Glide.with(item.context)
                        .load(rankingDataList[3].cover)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop4)
                    // The fourth row reverses the order: the number comes first, then a space,
                    // then the coin image.
                    SpanUtils.with(binding.tvNo4Score)
                        .append(rankingDataList[3]._gold_nums ?: "")
                        .append(" ")
                        .appendImage(R.mipmap.ic_gold, 0)
                        .create()
                    // The whole fourth row is the tap target, while slots one to three use their
                    // avatar frames.
                    binding.llNo4.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[3])
                    }
                } else {
                    // This is reached with three or fewer entries, including an empty list, so the
                    // fourth row never shows placeholder content.
                    binding.tvNo4Score.setVisible(false)
                    binding.tvNo4Name.setVisible(false)
                    binding.ivAvatarTop4.setVisible(false)
                    binding.tvNo4.setVisible(false)
                }
            } else if (role_type == "4") {
                // Role "4" uses a red background and takes its text and images from nick_name and
                // head_img_url.
                binding.ivRankBottom.setImageResource(R.drawable.item_rank_top_red)
                if (rankingDataList.size > 0) {
                    binding.tvNo1Name.text = rankingDataList[0].nick_name
                    Glide.with(item.context)
                        .load(rankingDataList[0].head_img_url)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop1)
                    SpanUtils.with(binding.tvNo1Score)
                        .appendImage(R.mipmap.ic_gold, 0)
                        .append(" ")
                        .append(rankingDataList[0]._gold_nums ?: "")
                        .create()
                    binding.flTop1.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[0])
                    }
                }
                if (rankingDataList.size > 1) {
                    binding.tvNo2Name.text = rankingDataList[1].nick_name
                    Glide.with(item.context)
                        .load(rankingDataList[1].head_img_url)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop2)
                    SpanUtils.with(binding.tvNo2Score)
                        .appendImage(R.mipmap.ic_gold, 0)
                        .append(" ")
                        .append(rankingDataList[1]._gold_nums ?: "")
                        .create()
                    binding.flTop2.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[1])
                    }
                }
                // This has the same visibility sequence as role "3": the row is shown here and
                // then hidden again unless a fourth entry exists.
                if (rankingDataList.size > 2) {
                    binding.tvNo4Score.setVisible(true)
                    binding.tvNo4Name.setVisible(true)
                    binding.ivAvatarTop4.setVisible(true)
                    binding.tvNo4.setVisible(true)
                    binding.tvNo3Name.text = rankingDataList[2].nick_name
                    Glide.with(item.context)
                        .load(rankingDataList[2].head_img_url)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop3)
                    SpanUtils.with(binding.tvNo3Score)
                        .appendImage(R.mipmap.ic_gold, 0)
                        .append(" ")
                        .append(rankingDataList[2]._gold_nums ?: "")
                        .create()
                    binding.flTop3.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[2])
                    }
                }

                if (rankingDataList.size > 3) {
                    binding.tvNo4Name.text = rankingDataList[3].nick_name
                    Glide.with(item.context)
                        .load(rankingDataList[3].head_img_url)
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(binding.ivAvatarTop4)
                    // As in role "3", the fourth-row score puts the number before the coin image.
                    SpanUtils.with(binding.tvNo4Score)
                        .append(rankingDataList[3]._gold_nums ?: "")
                        .append(" ")
                        .appendImage(R.mipmap.ic_gold, 0)
                        .create()
                    binding.llNo4.setOnClickListener {
                        onUserClickListener?.invoke(rankingDataList[3])
                    }
                } else {
                    binding.tvNo4Score.setVisible(false)
                    binding.tvNo4Name.setVisible(false)
                    binding.ivAvatarTop4.setVisible(false)
                    binding.tvNo4.setVisible(false)
                }
            }
        }
    }
}
