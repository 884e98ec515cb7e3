/*
 * Wraps one list row and binds its views once through ItemLayerHeaderImageBinding for adapter use.
 */
package com.valsalor.live.ui.group.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemLayerHeaderImageBinding

class LayerUserViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    val binding = ItemLayerHeaderImageBinding.bind(item)
}
