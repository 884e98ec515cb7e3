/*
 * Feeds a live ranking RecyclerView. Row 0 is a header holding the top entries, and it is followed
 * either by one row per later entry or, for short lists, by a single empty-state row. refresh
 * replaces the contents of the constructor's list in place and stores the role string that holders
 * use to choose room or user fields. Holders copy the click listener when they are created, so the
 * listener should be set before the first layout.
 */
package com.valsalor.live.ui.rank.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.data.LiveRankDetailInfo

class LiveRankingAdapter(val context:Context, private val role_type: Int, val data:MutableList<LiveRankDetailInfo>, val recyclerView:RecyclerView):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val HEAD_TYPE = 1
    private val NORMAL_TYPE = 2
    private var EMPTY_TYPE = 0

    /**
     * Empty until refresh runs; the constructor's role_type integer only reaches the header
     * holder.
     */
    private var roleType:String = ""

    private var onUserClickListener:((LiveRankDetailInfo)->Unit)? = null

    private val layoutInflater = LayoutInflater.from(context)

    fun getOnUserClickListener(): ((LiveRankDetailInfo)->Unit)? {
        return onUserClickListener
    }

    /**
     * Holders created before this call keep the previous listener.
     */
    fun setOnUserClickListener(onUserClickListener:((LiveRankDetailInfo)->Unit)?){
        this.onUserClickListener = onUserClickListener
    }

    fun refresh(newData:List<LiveRankDetailInfo>, roleType: String){
        this.roleType = roleType
        // Clearing and refilling keeps the caller's list instance in sync with what is displayed.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to an ordinary item row.
        return  if (viewType == EMPTY_TYPE) EmptyDataViewHolder(layoutInflater.inflate(R.layout.item_empty_data_ranks,parent,false)) else if (viewType == HEAD_TYPE) LiveRankingTopViewHolder(layoutInflater.inflate(R.layout.item_rank_top_three, parent,false), role_type,onUserClickListener) else if (viewType == NORMAL_TYPE) LiveRankItemViewHolder(layoutInflater.inflate(R.layout.item_rank, parent,false),onUserClickListener) else LiveRankItemViewHolder(layoutInflater.inflate(R.layout.item_rank, parent,false),onUserClickListener)
    }

    override fun getItemCount(): Int {
        // With 4 or fewer entries there are always 2 rows: the header and the empty row. With 10
        // entries there are 7 rows, and rows 1 to 6 bind data[4] to data[9].
        return  if (data.size <= 4) 2 else data.size-3
    }

    override fun getItemViewType(position: Int): Int {
        // For short lists, every row after the header is the empty type.
        return  if (data.size <= 4 ){
            if (position == 0) HEAD_TYPE else EMPTY_TYPE
        }else{
            if (position == 0) HEAD_TYPE else NORMAL_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveRankingTopViewHolder ){
            // The header receives the whole list and picks its entries itself.
            holder.bindData(data,roleType)
        }else if (holder is LiveRankItemViewHolder){
            holder.bindData(data[position+3],roleType)
        }else if (holder is EmptyDataViewHolder){
            // With exactly four entries the empty row's views are hidden; with zero to three
            // entries they are shown.
            holder.justShowEmpty(data.size!=4)
        }
    }


}
