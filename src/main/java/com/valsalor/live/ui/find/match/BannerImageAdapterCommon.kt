/*
 * Shows a list of image URLs as banner pages, loading each page's image through ImageLoader.
 */
package com.valsalor.live.ui.find.match

import com.valsalor.live.common.img.ImageLoader
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerImageAdapterCommon(list: List<String>):BannerImageAdapter<String>(list) {

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        // A null URL leaves the page's image as it was, while a null holder throws.
        data?.apply{
            ImageLoader.load(holder!!.imageView,this)
        }
    }
}
