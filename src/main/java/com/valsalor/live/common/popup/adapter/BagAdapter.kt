/*
 * Binds each backpack prop to an item_bag row, showing the prop's icon and how many of it are
 * owned.
 */
package com.valsalor.live.common.popup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.PropItem

/**
 * 类描述：背包-图标适配器
 */
class BagAdapter : BaseQuickAdapter<PropItem, BaseViewHolder>(
    R.layout.item_bag
) {

    override fun convert(holder: BaseViewHolder, item: PropItem) {//填充数据
        ImageLoader.load(
            holder.getView<ImageView>(R.id.goods_icon),
            item.prop.img_url
        )
        // The count is shown as "X " followed by the number, so a prop_num of 3 reads "X 3".
        holder.setText(R.id.goods_count, "X ${item.prop_num}")

    }
}
