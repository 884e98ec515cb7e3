/*
 * Single-choice list of country codes, each shown as a localized country name with a flag. A click
 * stores the tapped code in sSelectedCountry and redraws only the old and new rows. convert marks
 * a row checked and selected when its code equals the stored one.
 */
package com.valsalor.live.ui.mine.adapter

import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.utils.FlagsUtils
import java.util.Locale

class CountryPickerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_country_picker) {

    init {
        // The old row is looked up by value before the stored code is replaced. Tapping the
        // already selected row redraws that row once.
        setOnItemClickListener { _, _, position ->
            val oldPos = getItemPosition(sSelectedCountry)
            sSelectedCountry = getItem(position)
            if (oldPos != position)
                notifyItemChanged(oldPos)
            notifyItemChanged(position)
        }
    }

    /**
     * Holds the code itself, not a position, so the selection follows the item if the list
     * changes. It can be set only by a click.
     */
    var sSelectedCountry = ""
        private set

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // With no item animator, the two notifyItemChanged calls swap the check state without any
        // change animation.
        recyclerView.itemAnimator = null
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // An empty language with the item as region makes displayCountry return the region's name
        // in the device's locale.
        holder.setText(R.id.country_name, Locale("", item).displayCountry)
        holder.setImageDrawable(
            R.id.country_flag, FlagsUtils.getFlags(
                context,
                item,
                30f.dp))
        holder.getView<CheckedTextView>(R.id.country_name).isChecked = sSelectedCountry == item
        holder.itemView.isSelected = sSelectedCountry == item
    }
}
