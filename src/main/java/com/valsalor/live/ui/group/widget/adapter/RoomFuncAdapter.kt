/*
 * Binds RoomFuncData items to grid cells that show a circular icon and the function's name, plus a
 * status view shown while isNewFunc is true.
 */
package com.valsalor.live.ui.group.widget.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.RoomFuncData

class RoomFuncAdapter : BaseQuickAdapter<RoomFuncData, BaseViewHolder>(
    R.layout.item_room_func
) {
    override fun convert(holder: BaseViewHolder, item: RoomFuncData) {
        ImageLoader.load(
            holder.getView<ImageView>(R.id.iv_btn),
            item.icon,
            ImageLoader.sCircleConfig
        )
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden badge
        // still keeps its space.
        holder.setTextColor(R.id.tv_btn, ColorUtils.getColor(R.color.text_color_333333))
            .setText(R.id.tv_btn, item.name)
            .setVisible(R.id.v_status, item.isNewFunc)
    }
}
