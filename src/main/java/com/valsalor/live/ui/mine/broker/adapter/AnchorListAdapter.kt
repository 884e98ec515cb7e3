/*
 * Fills each list row with one bound anchor's avatar, nickname, wallet earnings and online status,
 * and adds load-more paging through LoadMoreModule.
 */
package com.valsalor.live.ui.mine.broker.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.widget.OnLiveStatueView
import com.valsalor.live.data.BrokerBindAnchor

class AnchorListAdapter : BaseQuickAdapter<BrokerBindAnchor, BaseViewHolder>(R.layout.item_broker_anchor),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BrokerBindAnchor) {
        // Glide's into() cancels any earlier request on the same ImageView, so a recycled row
        // never shows the previous anchor's avatar.
        Glide.with(context).load(item.anchor.head_img_url).into(holder.getView<ImageView>(R.id.avatar))

        holder.setText(R.id.nick_name, item.anchor.nick_name)
            .setText(R.id.all_income, item.anchor_wallet.earn_num)

        // The view draws the status itself from anchor.online_status.
        val view = holder.getView<OnLiveStatueView>(R.id.online_status)
        view.setStatus(item.anchor.online_status)

    }

}
