/*
 * Feeds Glide's ListPreloader with each live room's cover so covers load before their rows scroll
 * into view; the preloader asks getPreloadItems for a position's models, then
 * getPreloadRequestBuilder for each one.
 */
package com.valsalor.live.ui.group.adapter

import android.content.Context
import android.text.TextUtils
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.valsalor.live.common.extensions.dp
import com.valsalor.live.common.glide.GlideApp
import com.valsalor.live.data.LiveRoomInfo
import java.util.Collections

class BlurBitmapPreloadProvider(val context: Context, private val urls: List<LiveRoomInfo>) :
    ListPreloader.PreloadModelProvider<String> {

    override fun getPreloadItems(position: Int): List<String> {
        // Rooms with a null or empty cover give no models, so nothing is preloaded for them.
        if (TextUtils.isEmpty(urls[position].cover)) return emptyList()
        return Collections.singletonList(urls[position].cover!!)
    }

    override fun getPreloadRequestBuilder(item: String): RequestBuilder<*> {
        return GlideApp.with(context)
            .load(item)
            .override(100.dp, 156.dp)
    }
}
