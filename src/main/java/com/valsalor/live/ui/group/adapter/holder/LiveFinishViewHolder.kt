/*
 * Wraps one list row and binds its views once through ItemLiveFinishBinding for adapters.
 */
package com.valsalor.live.ui.group.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemLiveFinishBinding

class LiveFinishViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    val binding = ItemLiveFinishBinding.bind(item)
}
