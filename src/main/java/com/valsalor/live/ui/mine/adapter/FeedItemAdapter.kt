/*
 * Single-choice list of feedback types. selectedPosition starts at 0, so the first row is selected
 * until the user clicks. A click stores the position and rebinds every row.
 */
package com.valsalor.live.ui.mine.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.FeedbackType

class FeedItemAdapter : BaseQuickAdapter<FeedbackType, BaseViewHolder>(layoutResId = R.layout.item_feed_item) {

    init {
        setOnItemClickListener { _, view, position ->
            selectedPosition = position
            view.isSelected = true
            // A full refresh is what clears the previous row's selected state, since only the
            // clicked view is changed directly.
            notifyDataSetChanged()
        }
    }

    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: FeedbackType) {
        // getItemPosition looks the item up by equality, so equal items in the list all resolve to
        // the first one's index.
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
        holder.getView<AppCompatCheckBox>(R.id.cb_item).isChecked = getItemPosition(item) == selectedPosition
        holder.setText(R.id.feedback, item.name)
    }

}
