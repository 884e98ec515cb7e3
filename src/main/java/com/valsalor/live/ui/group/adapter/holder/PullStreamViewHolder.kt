/*
 * Holds a stream list row whose two frames take a player surface and a cover view.
 */
package com.valsalor.live.ui.group.adapter.holder

import android.view.TextureView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.databinding.ItemStreamPullGroupBinding

class PullStreamViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    val binding = ItemStreamPullGroupBinding.bind(item)

    fun addPlayer(textureView: TextureView){
        // The -1 width and height are MATCH_PARENT, so the added view fills its frame.
        binding.flStream.addView(textureView, -1, -1)
    }

    fun addCover(view: View){
        binding.flCover.addView(view, -1, -1)
    }
}
