/*
 * Holds one preview-photo card row and binds its layout once, so callers can reach its views
 * through the binding.
 */
package com.valsalor.live.common.popup.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemPreviewPhotoBinding

/**
 * 类描述：卡片容器
 */
class PhotoCardViewHolder(item: View) : RecyclerView.ViewHolder(item) {//图片的HolderView

    val binding = ItemPreviewPhotoBinding.bind(itemView)
}
