/*
 * Lists recommended anchors with a name, a circular avatar and a check box. The adapter keeps its
 * own set of checked anchors, and tapping a row flips that row's box and adds or removes the
 * anchor from the set.
 */
package com.valsalor.live.common.popup.adapter

import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.AnchorUserInfo

class RecommendAnchorsAdapter : BaseQuickAdapter<AnchorUserInfo, BaseViewHolder>(
    R.layout.item_recommend_anchor
) {

    /**
     * This set, not the check box, holds the check state; membership depends on AnchorUserInfo
     * equality.
     */
    private val checkedItems = mutableSetOf<AnchorUserInfo>()

    override fun convert(holder: BaseViewHolder, item: AnchorUserInfo) {//填充数据
        holder.setText(R.id.tv_name, item.nick_name)
        ImageLoader.load(
            holder.getView<ImageView>(R.id.iv_avatar),
            item.head_img_url,
            ImageLoader.sCircleConfig
        )

        val checkBox = holder.getView<CheckBox>(R.id.cb_checked)
        // This has to be reset on every bind, because a recycled check box keeps the state its
        // previous anchor left.
        checkBox.isChecked = checkedItems.contains(item)
        holder.itemView.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
            if (checkBox.isChecked) checkedItems.add(item) else checkedItems.remove(item)
        }
    }
}
