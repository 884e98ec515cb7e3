/*
 * Feeds a list of VIP description entries to the banner widget, inflating one item layout per page
 * and filling in its title, description and icon. Icons load through Glide, tied to the item's
 * Activity while that Activity is alive. The application context is used instead when the Activity
 * is destroyed or when the view's context cannot be cast to Activity. The view holder binds the
 * layout once, so onBindView only reads the cached binding.
 */
package com.valsalor.live.ui.vip

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.common.ext.getApplication
import com.valsalor.live.data.VIPDescriptionData
import com.valsalor.live.databinding.ItemVipBannerBinding
import com.youth.banner.adapter.BannerAdapter

class VIPBannerAdapter(val list: List<VIPDescriptionData>) :
    BannerAdapter<VIPDescriptionData, VIPBannerAdapter.VIPItemViewHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): VIPItemViewHolder {
        val view =
            LayoutInflater.from(parent?.context).inflate(R.layout.item_vip_banner, parent, false)
        return VIPItemViewHolder(view)
    }

    override fun onBindView(
        holder: VIPItemViewHolder?,
        data: VIPDescriptionData?,
        position: Int,
        size: Int
    ) {
        // A null holder skips the whole bind; null data sets both texts to null and gives Glide a
        // null model.
        holder?.binding?.apply {
            tvVipDesc.text = data?.desc
            tvVipTitle.text = data?.title
            // The cast throws ClassCastException when the view's context is not an Activity
            // itself, for example a wrapper; the catch block then loads through the application
            // context.
            try {
                // 判断传入的 context 是否有效
                if (!(ivVipIcon.context as Activity).isDestroyed) {
                    Glide.with(ivVipIcon.context)
                        .load(data?.icon)
                        .placeholder(R.drawable.shape_eeeeee_8)
                        .error(R.drawable.shape_eeeeee_8)
                        .into(ivVipIcon)
                } else {
                    // Glide rejects a destroyed Activity, so the application context is used; if
                    // getApplication() returns null, the icon is not loaded and the view keeps its
                    // previous image.
                    getApplication()?.let {
                        Glide.with(it.applicationContext)
                            .load(data?.icon)
                            .placeholder(R.drawable.shape_eeeeee_8)
                            .error(R.drawable.shape_eeeeee_8)
                            .into(ivVipIcon)
                    }
                }
            } catch (e: Exception) {
                getApplication()?.let {
                    Glide.with(it.applicationContext)
                        .load(data?.icon)
                        .placeholder(R.drawable.shape_eeeeee_8)
                        .error(R.drawable.shape_eeeeee_8)
                        .into(ivVipIcon)
                }
            }
        }
    }

    class VIPItemViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = ItemVipBannerBinding.bind(item)
    }
}
