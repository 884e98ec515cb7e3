/*
 * Binds gold packages in a three-column grid and highlights a single selected item. setSelected
 * stores the new index and sends a payload-only refresh to both the new and the previous
 * positions, so only the item backgrounds are redrawn.
 */
package com.valsalor.live.ui.mine.wallet

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.data.GoodItem

class GoodsAdapter : BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.item_good) {

    /**
     * Starts at 0, so the first call to setSelected also refreshes position 0 even if nothing was
     * highlighted there.
     */
    private var lastSelectedIndex = 0

    /**
     * A value of -1 means no item matches, so every item starts unselected.
     */
    private var selectedIndex = -1
    /**
     * Payload token that the payload convert uses to tell a selection-only update apart from a
     * full rebind.
     */
    private var updateBg = "updata background"

    override fun convert(holder: BaseViewHolder, item: GoodItem) {
        holder.setText(R.id.tv_gold, item.gold_num.toString())
            .setText(R.id.tv_price, "₹" + item.money)
            .setBackgroundResource(R.id.tv_tag, R.drawable.bg_discount)
            .setText(R.id.tv_tag, item.describe)
        // Three columns share the screen width minus 55dp, scaled by 0.85. If the width is 1080
        // and 55.dp is 165, the height is (915/3)*0.85 = 259.
        holder.getView<View>(R.id.item_root_view).layoutParams.height =
            (((ScreenUtils.getScreenWidth() - 55.dp) / 3f) * 0.85).toInt()

        if (selectedIndex == holder.layoutPosition) {
            holder.getView<View>(R.id.item_root_view)
                .setBackgroundResource(R.drawable.shape_good_item_bg_selected)
        } else {
            holder.getView<View>(R.id.item_root_view)
                .setBackgroundResource(R.drawable.shape_good_item_bg_unselected)
        }
    }

    override fun convert(holder: BaseViewHolder, item: GoodItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Only the background is reset here, while text and height keep their earlier binding.
            if (it.toString() == updateBg) {
                if (selectedIndex == holder.layoutPosition) {
                    holder.getView<View>(R.id.item_root_view)
                        .setBackgroundResource(R.drawable.shape_good_item_bg_selected)
                } else {
                    holder.getView<View>(R.id.item_root_view)
                        .setBackgroundResource(R.drawable.shape_good_item_bg_unselected)
                }
            }
        }
    }

    fun setSelected(position: Int) {
        selectedIndex = position
        notifyItemChanged(position, updateBg)
        // The previous index is refreshed before it is overwritten, which clears its highlight.
        // Picking the same position twice only refreshes it twice.
        notifyItemChanged(lastSelectedIndex, updateBg)
        lastSelectedIndex = selectedIndex
    }
}
