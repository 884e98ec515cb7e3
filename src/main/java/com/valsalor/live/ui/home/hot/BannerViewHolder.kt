/*
 * Wraps a banner row for a RecyclerView. It binds the item layout and attaches a circle indicator.
 * It also creates an empty BannerImageAdapterV2 backed by a mutable ArrayList, so refresh can fill
 * it later.
 */
package com.valsalor.live.ui.home.hot

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemBannerBinding
import com.valsalor.live.ui.home.BannerImageAdapterV2
import com.youth.banner.indicator.CircleIndicator

class BannerViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    val bannerBinding: ItemBannerBinding = ItemBannerBinding.bind(item)

    val bannerAdapter = BannerImageAdapterV2(arrayListOf())

    init {
        bannerBinding.banner.apply {
            setAdapter(bannerAdapter)
            setIndicator(CircleIndicator(item.context))
            setIndicatorGravity(1)
        }
    }
}
