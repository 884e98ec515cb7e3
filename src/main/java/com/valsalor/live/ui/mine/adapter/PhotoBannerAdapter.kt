/*
 * Banner adapter for a user's photos, each page showing the image with an unlock overlay. The
 * overlay's visibility comes from photo_is_lock on the bound item. refreshItem replaces one entry
 * in BannerAdapter's mDatas backing list and redraws every page, which is how an unlocked photo's
 * new state reaches the screen.
 */
package com.valsalor.live.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.UserPhoto
import com.youth.banner.adapter.BannerAdapter

class PhotoBannerAdapter(val list: List<UserPhoto>) :
    BannerAdapter<UserPhoto, PhotoBannerAdapter.LockedHolder>(list) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): LockedHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_banner_locked_view, parent, false)
        return LockedHolder(view)
    }

    /**
     * A null holder or null data skips binding, leaving the page's views as they were.
     */
    override fun onBindView(holder: LockedHolder?, data: UserPhoto?, position: Int, size: Int) {
        holder?.bind(data)
    }


    /**
     * unlockedIndex indexes mDatas directly, so it must be a real data index within its bounds,
     * not a banner page position.
     */
    fun refreshItem(unlockedIndex: Int, userPhoto: UserPhoto){
        mDatas[unlockedIndex] = userPhoto
        notifyDataSetChanged()
    }

    class LockedHolder(item: View) : RecyclerView.ViewHolder(item) {
        val iv_photo = item.findViewById<ImageView>(R.id.iv_photo)
        val unlock: LinearLayout = item.findViewById(R.id.ll_unlock)

        fun bind(userPhoto: UserPhoto?) {
            userPhoto?.let {
                ImageLoader.load(iv_photo, userPhoto.img_url)
                // The overlay is hidden when photo_is_lock is 1 and shown for any other value.
                unlock.visibility = if (userPhoto.photo_is_lock == 1) View.GONE else View.VISIBLE
            }
        }

    }
}
