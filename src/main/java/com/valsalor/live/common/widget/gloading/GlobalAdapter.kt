package com.valsalor.live.common.widget.gloading

import android.view.LayoutInflater
import android.view.View
import com.valsalor.live.R
import com.valsalor.live.databinding.LayoutEmptyBinding
import com.valsalor.live.databinding.LayoutErrorBinding
import com.valsalor.live.databinding.YahLoadingViewBinding
import com.valsalor.live.common.widget.loading.YahaLoadingDrawable

/**
 * The app-wide status views: the spinning yah_loading_view while loading, layout_empty for no
 * data and layout_error for a failed load, where a tap retries. Success shows the content alone.
 */
class GlobalAdapter : Gloading.Adapter {

    override fun getView(holder: Gloading.Holder, convertView: View?, status: Int): View? {
        val inflater = LayoutInflater.from(holder.wrapper.context)
        return when (status) {
            Gloading.STATUS_LOADING -> {
                val view = convertView ?: YahLoadingViewBinding.inflate(inflater, holder.wrapper, false).root
                view.findViewById<YahaLoadingDrawable>(R.id.loadview)?.startAnimation()
                view
            }
            Gloading.STATUS_EMPTY_DATA ->
                convertView ?: LayoutEmptyBinding.inflate(inflater, holder.wrapper, false).root
            Gloading.STATUS_LOAD_FAILED -> convertView ?: LayoutErrorBinding.inflate(inflater, holder.wrapper, false).run {
                errorText.setText(R.string.network_unavailable)
                root.setOnClickListener { holder.retry() }
                root
            }
            else -> {
                // Leaving the loading state stops its animation.
                holder.wrapper.findViewById<YahaLoadingDrawable>(R.id.loadview)?.releaseAnim()
                null
            }
        }
    }
}
