/*
 * Holds the empty-state row of the live ranking list and shows or hides its image and error text
 * together.
 */
package com.valsalor.live.ui.rank.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.databinding.ItemEmptyDataRanksBinding

class EmptyDataViewHolder(item : View): RecyclerView.ViewHolder(item) {
    val binding:ItemEmptyDataRanksBinding = ItemEmptyDataRanksBinding.bind(item)

    /**
     * The flag goes straight to setVisible for both views, so true shows them.
     */
    fun justShowEmpty(isGone:Boolean){
        binding.imageView.setVisible(isGone)
        binding.errorText.setVisible(isGone)
    }
}
