/*
 * Binds gold packages into cells whose size comes from the screen width and highlights one
 * selected cell. setSelected stores the new index and sends a payload notification to both the new
 * and the previous position. The payload overload of convert then repaints only the background of
 * those cells. A full bind also sets the background from selectedIndex, so recycled cells show the
 * right state.
 */
package com.valsalor.live.ui.mine.wallet

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.data.GoodItem

class QuickGoodsAdapter : BaseQuickAdapter<GoodItem, BaseViewHolder>(R.layout.item_good) {
    private val updateBg = "updata background"
    /**
     * Starts at 0, so the first setSelected call also repaints position 0 even when nothing had
     * been selected.
     */
    private var lastSelectedIndex = 0
    /**
     * A value of -1 matches no layoutPosition, so no cell is highlighted until setSelected is
     * called.
     */
    private var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, item: GoodItem) {
        holder.setText(R.id.tv_gold, "${item.gold_num}")
            .setText(
                R.id.tv_price, "₹${item.money}"
            )
            .setBackgroundResource(R.id.tv_tag, R.drawable.icon_disount_bg)
            .setText(R.id.tv_tag, item.describe)
        // Width is (screenWidth - 115dp) / 2. For example, a 1080 px screen at 3x density gives
        // (1080 - 345) / 2 = 367.5, which truncates to 367 px.
        holder.getView<View>(R.id.item_root_view).layoutParams.width =
            ((ScreenUtils.getScreenWidth() - 115.dp) / 2f).toInt()

        // Height is the truncated width times 0.69, so 367 * 0.69 = 253.23 becomes 253 px.
        holder.getView<View>(R.id.item_root_view).layoutParams.height = ((((ScreenUtils.getScreenWidth() - 115.dp) / 2f)).toInt() * 0.69).toInt()
        if (selectedIndex == holder.layoutPosition) {
            holder.getView<View>(R.id.item_root_view).setBackgroundResource(R.drawable.shape_good_item_bg_selected)
        } else {
            holder.getView<View>(R.id.item_root_view).setBackgroundResource(R.drawable.shape_good_item_bg_unselected)
        }
    }


    override fun convert(holder: BaseViewHolder, item: GoodItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach {
            // Payloads are matched by string equality with updateBg; any other payload changes
            // nothing here.
            if (it.toString() == updateBg) {
                if (selectedIndex == holder.layoutPosition) {
                    holder.getView<View>(R.id.item_root_view).setBackgroundResource(R.drawable.shape_good_item_bg_selected)
                } else {
                    holder.getView<View>(R.id.item_root_view).setBackgroundResource(R.drawable.shape_good_item_bg_unselected)
                }
            }
        }
    }


    fun setSelected(position: Int) {
        selectedIndex = position
        // Both notifications carry the payload, so only the backgrounds of the new and the old
        // cell are redrawn.
        notifyItemChanged(position, updateBg)
        notifyItemChanged(lastSelectedIndex, updateBg)
        lastSelectedIndex = selectedIndex
    }
}
