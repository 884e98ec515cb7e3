/*
 * Wraps one list row and binds its views once through ItemLayerHeaderExtsBinding for adapter use.
 */
package com.valsalor.live.ui.group.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemLayerHeaderExtsBinding

class LayerNumberViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    val binding = ItemLayerHeaderExtsBinding.bind(item)

}
