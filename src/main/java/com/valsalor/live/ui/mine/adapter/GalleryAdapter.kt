/*
 * Gallery of a user's photos. An image shows in full when it is public or belongs to the signed-in
 * account, and is blurred behind an unlock button otherwise. Row clicks go to the optional
 * itemClickListener with the position and the whole list. Unlock clicks post the photo to
 * unlockLiveData for an observer to handle. After an unlock, the observer calls unlock(id) so that
 * row rebinds; setNewData replaces the list and rebinds everything.
 */
package com.valsalor.live.ui.mine.adapter

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.databinding.ItemGalleryBinding
import android.view.View
import jp.wasabeef.glide.transformations.BlurTransformation

class GalleryAdapter(private var urls: List<UserPhoto> = listOf(), val uid: String): RecyclerView.Adapter<GalleryAdapter.GalleryHolder>() {

    /**
     * Receives the adapter position and the current list; null means clicks are ignored.
     */
    private var itemClickListener : ((Int, List<UserPhoto>) -> Unit)? = null

    private val unlockLiveData = MutableLiveData<UserPhoto>()
    
    fun setItemClickListener(listener : (Int, List<UserPhoto>) -> Unit) {
        itemClickListener = listener
    }
    
    fun getUnlockLiveData() = unlockLiveData

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gallery, parent, false)
        val holder = GalleryHolder(view)
        // Listeners are set once per holder and read absoluteAdapterPosition at click time, so
        // they stay correct after the holder is recycled. A value of -1 means the row is no longer
        // bound.
        view.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position == -1) return@setOnClickListener
            itemClickListener?.invoke(position, urls)
        }
        val binding = holder.binding
        binding.btnUnlock.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position == -1) return@setOnClickListener
            unlockLiveData.value = urls[position]
        }
        return holder
    }

    /**
     * True when the entry is missing, or when it is not public and the viewer is the gallery
     * owner.
     */
    private fun isLocked(position: Int): Boolean {
        return urls.getOrNull(position)?.let {
            !(AccountHelper.account != uid && it.isPublic)
        } ?: true
    }

    override fun onBindViewHolder(holder: GalleryHolder, position: Int) {
        val image = urls[position]
        var thumbnailReqBuilder = Glide.with(holder.itemView).load(image.img_url);
        // Reset first so a recycled holder does not keep a previous row's loading cover.
        holder.binding.flCoverLoading.visibility = View.GONE
        // Public images, or any image when the viewer owns the gallery, load in full; the rest go
        // to the blurred branch.
        if (image.isPublic || uid == AccountHelper.account) {
            holder.binding.layoutUnlock.visibility = View.GONE
            holder.binding.flCoverLoading.visibility = View.VISIBLE
            // An animated loading drawable covers the cell until a listener callback fires.
            Glide.with(holder.itemView).load(R.mipmap.ic_state_loading).centerCrop().into(holder.binding.llCoverImage)
            // Hides the loading cover once either the thumbnail or the full image finishes
            val listener = object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.binding.flCoverLoading.visibility = View.GONE
                    holder.binding.llCoverImage.setImageResource(0)
                    // Returning false lets Glide still deliver the result or error to the target
                    // as usual.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    holder.binding.flCoverLoading.visibility = View.GONE
                    holder.binding.llCoverImage.setImageResource(0)
                    return false
                }

            }
            // The same listener is on both the scaled thumbnail and the full request, so whichever
            // finishes first removes the cover.
            thumbnailReqBuilder = thumbnailReqBuilder
                .thumbnail(
                    Glide.with(holder.itemView)
                        .load(PrettyUtils.imageUrlScale(image.img_url))
                        .listener(listener))
                .listener(listener)
            thumbnailReqBuilder.into(holder.binding.ivPhoto)

        } else {
            holder.binding.flCoverLoading.visibility = View.GONE
            holder.binding.llCoverImage.setImageResource(0)
            holder.binding.layoutUnlock.visibility = View.VISIBLE
            // Both the thumbnail and the full image use BlurTransformation with radius 25, so no
            // unblurred frame appears.
            thumbnailReqBuilder
                .thumbnail(
                    Glide.with(holder.itemView)
                    .load(PrettyUtils.imageUrlScale(image.img_url))
                    .transform(BlurTransformation(25)))
                .transform(BlurTransformation(25))
                .into(holder.binding.ivPhoto);
            // Builds the unlock label as a gold icon followed by the unlock string.
            SpanUtils.with(holder.binding.btnUnlock)
                .appendImage(R.mipmap.ic_gold, SpanUtils.ALIGN_CENTER)
                .append(holder.itemView.context.getString(R.string.click_unlock))
                .create()
        }
    }

    override fun getItemCount(): Int {
        return urls.size
    }

    class GalleryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemGalleryBinding.bind(itemView)
    }

    fun setNewData(urls: List<UserPhoto>) {
        this.urls = urls
        notifyDataSetChanged()
    }

    fun update(imageUrl: UserPhoto) {
        notifyDataSetChanged()
    }

    /**
     * An id that is not in the list does nothing. Otherwise only that row rebinds and re-checks
     * its public and owner state.
     */
    fun unlock(id: Int) {
        val image = urls.firstOrNull { it.id == id } ?: return
        notifyItemChanged(urls.indexOf(image))
    }
}
