/*
 * Lists live-room users as rows with avatar, name, level, gold count and VIP badge, optionally
 * numbered as a ranking. refresh replaces the whole backing list and redraws every row.
 * setRankType only changes a flag read during binding, so it affects rows bound afterwards. Row
 * taps are reported through onUserClickListener with the user's id.
 */
package com.valsalor.live.ui.group.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.IUser
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.ui.group.adapter.holder.LivePeopleViewHolder

@SuppressLint("NotifyDataSetChanged")
class LivePeopleAdapter(val context: Context, val data: MutableList<LiveUserInfoData>) :
    RecyclerView.Adapter<LivePeopleViewHolder>() {

    private var isRankType: Boolean = false
    var onUserClickListener: ((String) -> Unit)? = null

    private val layoutInflater = LayoutInflater.from(context)

    fun setRankType(isRankType: Boolean) {
        this.isRankType = isRankType
    }

    fun refresh(newData: List<LiveUserInfoData>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivePeopleViewHolder {
        return LivePeopleViewHolder(
            layoutInflater.inflate(
                R.layout.item_rank_live_room, parent, false
            )
        )
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: LivePeopleViewHolder, position: Int) {
        // In rank mode the number is 1-based, so position 0 shows 1; otherwise the number view is
        // removed from layout.
        holder.binding.tvNum.visibility = if (isRankType) {
            holder.binding.tvNum.text = (position + 1).toString()
            View.VISIBLE
        } else View.GONE

        ImageLoader.load(
            holder.binding.ivAvatarTop,
            data[position].head_img_url, ImageLoader.sHeadConfig
        )
        holder.binding.tvNoName.text = data[position].nick_name
        holder.binding.ltLevel.setLevel(buildIUser(data[position]))
        // A null gold_nums and an empty one both show as 0.
        holder.binding.tvNoScore.text =
            data[position].gold_nums?.let { gold_nums ->
                gold_nums.takeIf { it.isNotEmpty() } ?: "0"
            } ?: "0"
        holder.binding.ivVipIcon.setVisible(data[position].is_vip == true)
        // position is captured at bind time, and the listener receives that row's user_id.
        holder.binding.flRoot.debounceClick {
            onUserClickListener?.invoke(data[position].user_id)
        }
    }

    /**
     * Adapts a row's data to IUser for the level view: user type is 2 when user_role contains the
     * character 2, else 1; gender and level come from toInt conversions.
     */
    private fun buildIUser(mAnchor: LiveUserInfoData): IUser {
        return object : IUser {
            override fun getUserType(): Int {
                return if (mAnchor.user_role!!.contains("2")) 2 else 1
            }

            override fun getUserGender(): Int = mAnchor.gender.toInt()
            override fun getUserLevel(): Int = mAnchor.level.toInt()

        }
    }
}
