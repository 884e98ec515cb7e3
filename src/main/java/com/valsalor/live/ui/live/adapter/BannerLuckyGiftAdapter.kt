/*
 * Feeds lucky-gift winner entries to a youth banner carousel, one page per LuckyWinningData.
 * onCreateHolder inflates the page layout and gives it fill-parent layout params, and onBindView
 * fills the avatar and the multiplier text from one entry.
 */
package com.valsalor.live.ui.live.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.LuckyWinningData
import com.valsalor.live.databinding.ItemLuckyGiftBinding
import com.youth.banner.adapter.BannerAdapter

class BannerLuckyGiftAdapter(data: List<LuckyWinningData>) :
    BannerAdapter<LuckyWinningData, BannerLuckyGiftAdapter.LuckyGiftViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerLuckyGiftAdapter.LuckyGiftViewHolder? {
        // layoutId2View inflates without a parent, so the view gets no layout params from the
        // inflater and match-parent params are set here for the page.
        return LuckyGiftViewHolder(ViewUtils.layoutId2View(R.layout.item_lucky_gift).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    override fun onBindView(
        holder: LuckyGiftViewHolder?, data: LuckyWinningData?, position: Int, size: Int
    ) {
        // A null holder skips binding; a null entry passes null avatar and multiplier values on to
        // the loader and the format string.
        holder?.binding?.apply {
            ImageLoader.load(ivAvatar, data?.head, ImageLoader.sCircleConfig)
            tvTimes.text = StringUtils.getString(R.string.text_lucky_gift_times, data?.multiple)
        }
    }

    class LuckyGiftViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ItemLuckyGiftBinding.bind(itemView)
    }

}
