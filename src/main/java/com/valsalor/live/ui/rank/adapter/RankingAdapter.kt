/*
 * Feeds a ranking list into a RecyclerView in which position 0 is a podium header showing the
 * first four entries, and each later row shows one entry from index four on. refresh replaces the
 * shared data list in place and records the role type, which each bind passes to the holders. Four
 * or fewer entries give the header plus a single empty row.
 */
package com.valsalor.live.ui.rank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.data.RanksUserInfo

class RankingAdapter(
    val context: Context,
    val data: MutableList<RanksUserInfo>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Read only when a holder is created, so it must be set before the first layout; holders
     * already built keep the value they were given.
     */
    var onUserClickListener: ((RanksUserInfo) -> Unit)? = null
    private val HEAD_TYPE = 1 //头部
    private val NORMAL_TYPE = 2

    private var roleType: String = ""

    /**
     * Because data is cleared before copying, passing the adapter's own list as newData leaves it
     * empty.
     */
    fun refresh(newData: List<RanksUserInfo>, roleType: String) {
        this.roleType = roleType
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    private var EMPTY_TYPE = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY_TYPE) {
            EmptyDataViewHolder(
                layoutInflater.inflate(
                    R.layout.item_empty_data_ranks,
                    parent, false
                )
            )
        } else if (viewType == HEAD_TYPE) {
            RankingTopViewHolder(
                layoutInflater.inflate(R.layout.item_rank_top_three, parent, false),
                onUserClickListener
            )
        } else if (viewType == NORMAL_TYPE) {
            RankItemViewHolder(
                layoutInflater.inflate(R.layout.item_rank, parent, false),
                onUserClickListener
            )
        } else {
            RankItemViewHolder(
                layoutInflater.inflate(R.layout.item_rank, parent, false),
                onUserClickListener
            )
        }
    }

    /**
     * With five or more entries, ten entries for example give seven rows: the header plus data[4]
     * to data[9]. Four or fewer always give two rows.
     */
    override fun getItemCount() = if (data.size <= 4) 2 else data.size - 3

    override fun getItemViewType(position: Int): Int {
        return if (data.size <= 4) {
            if (position == 0) HEAD_TYPE else EMPTY_TYPE
        } else {
            //多于4个数据，则第一个是top3的头
            if (position == 0) HEAD_TYPE else NORMAL_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RankingTopViewHolder -> {//传入头部需要的数据
                holder.bindData(data, roleType)
            }
            is RankItemViewHolder -> {
                //排名从4开始，  list拿数据的时候要忽略前面三个
                holder.bindData(data[position + 3], roleType)
            }
            is EmptyDataViewHolder -> {
                // The flag is false only with exactly four entries, when the header alone shows
                // every entry.
                holder.justShowEmpty(data.size != 4)
            }

        }
    }
}
