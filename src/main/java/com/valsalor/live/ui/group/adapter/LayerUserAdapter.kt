/*
 * Shows a short row of viewer avatars that ends in a cell with the total viewer count. refresh
 * rebuilds the list from at most three URLs and appends a null entry. getItemViewType treats the
 * last entry as the count cell, so users must end with that placeholder whenever the count should
 * appear. onBindViewHolder loads avatars with Glide and writes totalSize into the count cell.
 */
package com.valsalor.live.ui.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valsalor.live.R
import com.valsalor.live.ui.group.adapter.holder.LayerNumberViewHolder
import com.valsalor.live.ui.group.adapter.holder.LayerUserViewHolder

class LayerUserAdapter(
    private val context: Context,
    private val users: MutableList<String?>,
    private var totalSize: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var NORMAL_TYPE = 0
    private val NUM_TYPE = 1
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    fun getUsers(): List<String?> {
        return users
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == NORMAL_TYPE) {
            val view = inflater.inflate(R.layout.item_layer_header_image, parent, false)
            holder = LayerUserViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_layer_header_exts, parent, false)
            holder = LayerNumberViewHolder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final entry is the count cell; e.g. after refresh with five URLs, users has
        // four entries and position 3 shows the total.
        return if (position == users.size - 1) {
            //最后一个
            NUM_TYPE
        } else NORMAL_TYPE
    }

    override fun getItemCount(): Int {
        return users.size
    }

    /**
     * Does nothing when the view's layout params carry no margins.
     */
    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    fun refresh(newList: List<String?>?, totalSize: Int?) {
        // A null total shows as 0.
        this.totalSize = totalSize ?: 0
        users.clear()
        if (newList == null) {
            // With no list, the adapter holds only the count cell.
            users.add(null)
            notifyDataSetChanged()
        } else {
            // Keeps at most the first three URLs; shorter lists are kept whole.
            if (newList.size >= 3) {
                users.addAll(newList.subList(0, 3))
            } else {
                users.addAll(newList)
            }

            users.add(null)
            notifyDataSetChanged()

        }
    }

    /**
     * Leaves no entries at all, so not even the count cell is shown.
     */
    fun clear() {
        users.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LayerUserViewHolder) {
            // The first avatar's margins are set to zero.
            if (position == 0) {
                setMargins(holder.binding.root, 0, 0, 0, 0)
            }
            Glide.with(context).load(users[position])
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .into(holder.binding.itemLayerAvatar)
        } else {
            (holder as LayerNumberViewHolder).binding.tvUserTotal.text = totalSize.toString()
        }
    }
}
