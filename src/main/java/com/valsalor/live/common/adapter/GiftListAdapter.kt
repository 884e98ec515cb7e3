/*
 * Shows gifts with single selection on top of BaseQuickAdapter. A click stores the new position,
 * calls the selection listener, rebinds the previously selected row and marks the clicked view
 * selected. convert then highlights whichever row matches selectedPosition on every bind. The two
 * setter methods move the selection from code without calling the listener. Change animations are
 * switched off so that rebinding a row to toggle its highlight does not flash.
 */
package com.valsalor.live.common.adapter

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.widget.DrawableTextView
import com.valsalor.live.data.Gift

class GiftListAdapter(val type: Int) : BaseQuickAdapter<Gift, BaseViewHolder>(R.layout.item_gift) {

    private var selectedListener: (Int) -> Unit = {}
    /**
     * A value of -1 means no gift is selected. The click handler skips rebinding an old row when
     * it is negative.
     */
    private var selectedPosition = -1

    init {
        setOnItemClickListener { adapter, view, position ->
            val oldSelectedPosition = selectedPosition
            selectedPosition = position

            selectedListener(selectedPosition)

            if (oldSelectedPosition >= 0) {
                notifyItemChanged(oldSelectedPosition)
            }
            // The clicked view is flagged directly instead of being rebound. A later bind keeps it
            // selected because convert compares against selectedPosition.
            view.isSelected = true
        }
    }

    override fun convert(holder: BaseViewHolder, item: Gift) {
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
        // Type 4 shows gift_num instead of gift_price, and only the price branch calls
        // drawDrawable.
        if (type == 4) {
            holder.setText(R.id.gift_price, item.gift_num.toString())
        }else{
            holder.setText(R.id.gift_price, item.gift_price.toString())
            holder.getView<DrawableTextView>(R.id.gift_price).drawDrawable()
        }
        ImageLoader.load(holder.getView(R.id.gift_icon), item.giftIcoUrl)
        // The lucky badge appears only for giftType 3.
        holder.getView<View>(R.id.iv_lucky_icon).setVisible(item.giftType == 3)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val itemAnimator = recyclerView.itemAnimator
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }

    fun setOnItemSelectedListener(l: (Int) -> Unit) {
        selectedListener = l
    }

    /**
     * Moves the selection without calling the listener; the old and new rows are rebound here.
     */
    fun setSelectPosition(selectPosition: Int) {
        val temp = selectedListener
        selectedListener = {}

        val oldSelectedPosition = selectedPosition
        selectedPosition = selectPosition
        selectedListener = temp
        if (oldSelectedPosition >= 0) {
            notifyItemChanged(oldSelectedPosition)
        }
        if (selectPosition >= 0) {
            notifyItemChanged(selectPosition)
        }
    }



    fun setSelectInitPosition(selectPosition: Int) {
        val temp = selectedListener
        notifyItemChanged(selectedPosition)
        selectedListener = {}
        selectedPosition = selectPosition
        selectedListener = temp
        notifyItemChanged(selectedPosition)
    }
}
