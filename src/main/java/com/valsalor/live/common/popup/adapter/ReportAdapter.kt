/*
 * Shows report reasons as a single-choice list. A tap stores the tapped position, passes it to the
 * registered listener, and redraws every row so that only the row at that position appears
 * selected and checked.
 */
package com.valsalor.live.common.popup.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.ReportItem

/**
 * 类描述：举报项目适配器
 */
class ReportAdapter : BaseQuickAdapter<ReportItem, BaseViewHolder>(
    R.layout.item_report
) {
    /**
     * -1 means nothing is selected yet, so no row matches and every box starts unchecked.
     */
    private var selectedPosition = -1
    private var selectedListener: (Int) -> Unit = {}

    init {
        setOnItemClickListener { _, view, position ->
            setSelectedPosition(position)
            view.isSelected = true
            // Rebinding every row is what clears the previously selected row, since convert works
            // out selection from the stored position.
            notifyDataSetChanged()
        }
    }

    private fun setSelectedPosition(value: Int) {//设置选中的举报理由
        selectedPosition = value
        selectedListener(value)
    }

    override fun convert(holder: BaseViewHolder, item: ReportItem) {//填充数据
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
        holder.getView<AppCompatCheckBox>(R.id.cb_item).isChecked = getItemPosition(item) == selectedPosition
        holder.setText(R.id.tv_name, item.name)
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {//选中项目
        selectedListener = listener
    }
}
