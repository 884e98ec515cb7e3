/*
 * Feeds Banner items to the banner widget by loading each item's front_cover into the holder's
 * ImageView, and refresh swaps the whole list in place.
 */
package com.valsalor.live.ui.home

import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerImageAdapterV2(val list: List<Banner>) :
    BannerImageAdapter<Banner>(list) {


    override fun onBindView(holder: BannerImageHolder?, data: Banner?, position: Int, size: Int) {
        data?.let {
            val iv = holder!!.imageView
            ImageLoader.load(iv, it.front_cover)
        }
    }

    fun refresh(newlist: List<Banner>?) {
        (list as MutableList<Banner>).clear()
        newlist?.let {
            list.addAll(it)
        }
        notifyDataSetChanged()
    }

}
