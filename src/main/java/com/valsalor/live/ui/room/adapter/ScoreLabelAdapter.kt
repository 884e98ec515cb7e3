/*
 * Shows grade labels as tappable tags and lets the user pick at most tagMax of them. Taps toggle a
 * tag and record it in a map keyed by adapter position, convert redraws the selection from that
 * map, and a new list clears the map because the old positions would point at other items.
 */
package com.valsalor.live.ui.room.adapter

import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.GradeLabel

class ScoreLabelAdapter(tagMax: Int) : BaseQuickAdapter<GradeLabel, BaseViewHolder>(
    R.layout.item_score_label, null
) {
    private val checkedMap = HashMap<Int, GradeLabel>()

    init {
        setOnItemClickListener { _, view, position ->
            if (view.isSelected) {
                checkedMap.remove(position)
                view.isSelected = false
            } else {
                // With tagMax 3 and three tags picked, tapping a fourth only shows the toast,
                // while deselecting one frees a slot.
                if (checkedMap.size >= tagMax) {
                    ToastUtils.showShort(StringUtils.getString(R.string.select_tag_max, tagMax))
                    return@setOnItemClickListener
                }
                checkedMap[position] = getItem(position)
                view.isSelected = true
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: GradeLabel) {
        holder.itemView.isSelected = checkedMap.containsKey(getItemPosition(item))
        (holder.itemView as TextView).text = item.label_name
    }

    override fun setNewInstance(list: MutableList<GradeLabel>?) {
        super.setNewInstance(list)
        checkedMap.clear()
    }

    fun getSelectedList() = checkedMap.values
}
