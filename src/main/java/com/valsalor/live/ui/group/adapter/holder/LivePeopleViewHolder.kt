/*
 * Wraps one list row and binds its views once through ItemRankLiveRoomBinding for adapters.
 */
package com.valsalor.live.ui.group.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemRankLiveRoomBinding

class LivePeopleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    val binding = ItemRankLiveRoomBinding.bind(item)
}
