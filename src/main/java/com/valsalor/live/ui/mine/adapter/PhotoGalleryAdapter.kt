/*
 * Shows user photos in a RecyclerView and tracks one selected item through lastSelected. A full
 * bind draws the image, the lock icon and the select tag. A click on the photo reports its
 * position to the listener, then notifyDataSpeed moves the selection. The old and new rows get
 * UPDATE_STATE payloads, so only their select tags are redrawn and the images are not reloaded.
 */
package com.valsalor.live.ui.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.databinding.ItemIndexGalleryBinding

class PhotoGalleryAdapter(context: Context, val data: MutableList<UserPhoto>) :
    RecyclerView.Adapter<PhotoGalleryAdapter.PhotoGalleryHolder>() {

    /**
     * Payload tag given to notifyItemChanged; the payload bind treats it as a request to redraw
     * only ivSelectTag.
     */
    val UPDATE_STATE = 1
    /**
     * Index of the item last flagged as selected; it starts at 0 and refresh resets it to 0 for a
     * non-empty list.
     */
    private var lastSelected = 0
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    class PhotoGalleryHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding = ItemIndexGalleryBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoGalleryHolder {
        val view = layoutInflater.inflate(R.layout.item_index_gallery, parent, false)
        return PhotoGalleryHolder(view)
    }

    override fun onBindViewHolder(
        holder: PhotoGalleryHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload the row gets a full rebind; otherwise only the first payload is checked.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0] is Int && payloads[0] == UPDATE_STATE) {
                holder.binding.ivSelectTag.visibility = if (data[position].selected) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: PhotoGalleryHolder, position: Int) {
        ImageLoader.load(holder.binding.ivPhoto, data[position].img_url, ImageLoader.sRoundCornerConfig8)
        val bean = data[position]
        // A photo_is_lock of 0 shows the lock icon, and any other value hides it.
        if (bean.photo_is_lock == 0) {
            holder.binding.ivLocked.visibility = View.VISIBLE
        } else {
            holder.binding.ivLocked.visibility = View.GONE
        }
        holder.binding.ivPhoto.setOnClickListener {
            itemClickListener?.invoke(position)
            // The listener runs before the selection moves, so it still sees the previous item
            // flagged.
            notifyDataSpeed(position)
        }
        holder.binding.ivSelectTag.visibility = if (bean.selected) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int  = data.size

    /**
     * For example, moving from 2 to 5 unflags item 2 and flags item 5, and each row is redrawn
     * through its payload. Clicking the row that is already selected unflags it and flags it
     * again, so it stays selected.
     */
    private fun notifyDataSpeed(position: Int) {
        data[lastSelected].selected = false
        notifyItemChanged(lastSelected, UPDATE_STATE)
        lastSelected = position
        data[position].selected = true
        notifyItemChanged(position, UPDATE_STATE)
    }

    fun selectItem(position: Int) {
        if(position < data.size) {
            notifyDataSpeed(position)
        }
    }

    fun refresh(data: List<UserPhoto>) {
        this.data.clear()
        this.data.addAll(data)
        // After every non-empty refresh the first photo is selected.
        if(data.size>0){
            data[0].selected = true
            lastSelected = 0
        }
        notifyDataSetChanged()
    }

    fun refreshItem(unlockedIndex:Int, userPhoto: UserPhoto) {
        // This update has no payload, so the whole row rebinds, including the image and the lock
        // icon.
        data[unlockedIndex] = userPhoto
        notifyItemChanged(unlockedIndex)
    }
}
