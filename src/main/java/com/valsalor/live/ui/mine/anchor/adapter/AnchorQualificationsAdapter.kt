/*
 * Fills one list row per audit task with the task's description and an icon showing whether the
 * task is met.
 */
package com.valsalor.live.ui.mine.anchor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.data.UserAnchorAuditTask

class AnchorQualificationsAdapter :
    BaseQuickAdapter<UserAnchorAuditTask, BaseViewHolder>(R.layout.item_anchor_qualifications) {
    override fun convert(holder: BaseViewHolder, item: UserAnchorAuditTask) {
        // A true value picks the mipmap correct icon, and a false one picks the drawable wrong
        // icon.
        holder.setText(R.id.tv_name, item.desc)
            .setImageResource(
                R.id.image_view,
                if (item.value) R.mipmap.ic_correct else R.drawable.ic_wrong
            )

    }
}
