/*
 * Shows a live-room list as a RecyclerView whose first row is a banner carousel, second row a
 * lucky-gift flipper and every later row an anchor cover card. refresh rebuilds the list with two
 * placeholder LiveRoomInfo entries in front of the anchors, and getItemViewType picks the row kind
 * purely from the position, so the two must stay in step. refreshBanner and refreshLuckyGift store
 * state in adapter fields (bannerData, needRefreshBanner, hasLuckyGift) and request a rebind of
 * only their own row. onBindViewHolder reads those fields and hands clicks to the listener lambdas
 * the host sets.
 */
package com.valsalor.live.ui.live.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.data.Banner
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.databinding.ItemAnchorCoverBinding
import com.valsalor.live.databinding.ItemLuckyFlipBinding
import com.valsalor.live.ui.home.hot.BannerViewHolder

class AnchorRoomAdapter(context: Context, val anchors: MutableList<LiveRoomInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row kinds returned by getItemViewType; NORMAL_TYPE falls through to the anchor card in
     * onCreateViewHolder.
     */
    private val BANNER_TYPE = 1
    private val NORMAL_TYPE = 2
    private val LUCKY_TYPE = 3
    /**
     * Once set it stays true here; it controls whether the flipper at position 1 is shown.
     */
    var hasLuckyGift = false
    val inflater = LayoutInflater.from(context)
    var mOnItemClickListener: ((Int) -> Unit)? = null
    var mOnItemChildClickListener: ((Int) -> Unit)? = null
    var mOnLuckyGiftClickListener: ((String) -> Unit)? = null
    private var bannerData: List<Banner>? = null
    /**
     * Set by refreshBanner and cleared after the banner holder consumes it, so the banner is
     * refilled only once per refreshBanner call.
     */
    private var needRefreshBanner = false
    var mOnBannerClickedListener: ((Any?) -> Unit)? = null


    /**
     * A null list leaves the current rows untouched. Otherwise, for 3 anchors the list becomes 5
     * entries, and the first placeholder carries whatever banner data was stored earlier.
     */
    fun refresh(userAnchor: List<LiveRoomInfo>?) {
        userAnchor?.let {
            anchors.clear()
            // Position 0 holds the banner, position 1 the lucky gift flipper
            anchors.add(
                LiveRoomInfo("", "", "", "", "", "").also { info ->
                    info.bannerData = bannerData
                }
            )
            anchors.add(LiveRoomInfo("", "", "", "", "", ""))
            anchors.addAll(it)
            notifyDataSetChanged()
        }
    }

    /**
     * Only the first call rebinds position 1, since later calls find the flag already set.
     */
    fun refreshLuckyGift() {
        if (!hasLuckyGift) {
            hasLuckyGift = true
            notifyItemChanged(1)
        }
    }

    /**
     * Appends after the existing rows; it expects refresh to have inserted the two placeholders
     * first, because positions 0 and 1 are always drawn as banner and flipper.
     */
    fun loadMore(userAnchor: List<LiveRoomInfo>) {
        anchors.addAll(userAnchor)
        notifyDataSetChanged()
    }

    fun refreshBanner(bannerData: List<Banner>?) {
        needRefreshBanner = true
        this.bannerData = bannerData
        // If the list is still empty, the data is only stored and gets attached to the placeholder
        // on the next refresh.
        if (anchors.size > 0) {
            anchors[0].bannerData = this.bannerData
            notifyItemChanged(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BANNER_TYPE) {
            val view = inflater.inflate(R.layout.item_banner, parent, false)
            BannerViewHolder(view)
        } else if (viewType == LUCKY_TYPE) {
            val view = inflater.inflate(R.layout.item_lucky_flip, parent, false)
            LuckyGiftHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_anchor_cover, parent, false)
            AnchorHolder(view)
        }
    }



    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val anchor = anchors[position]
        if (holder is BannerViewHolder) {
            // Rebinds that are not preceded by refreshBanner leave the banner as it was.
            if (needRefreshBanner) {
                holder.bannerBinding.banner.setOnBannerListener { data, position ->
                    mOnBannerClickedListener?.invoke(data)
                }
                holder.bannerAdapter.refresh(anchor.bannerData)
                holder.bannerBinding.banner.setVisible(!anchor.bannerData.isNullOrEmpty())
                needRefreshBanner = false
            }
        } else if (holder is LuckyGiftHolder) {
            holder.binding.viewFlipper.setVisible(hasLuckyGift)
            // Checking isFlipping keeps repeated binds from restarting a flipper that is already
            // running.
            if (hasLuckyGift && !holder.binding.viewFlipper.isFlipping) {
                holder.binding.viewFlipper.onItemClickListener = mOnLuckyGiftClickListener
                holder.binding.viewFlipper.startFlipping()
            }
        } else if (holder is AnchorHolder) {
            holder.binding.apply {
                nickname.text = anchor.name
                ImageLoader.load(this.ivCover, anchor.cover, ImageLoader.sRoundCornerConfig8)
                // The click reports the adapter position captured at bind time.
                root.debounceClick {
                    mOnItemClickListener?.invoke(position)
                }
                tvGroupPeople.text = anchor.member_num
                // A price above zero shows the ticket block and hides the theme text; zero or less
                // does the opposite.
                tvTheme.setVisible(anchor.price.toFloat() <= 0f)
                tvTheme.text = anchor.theme
                llTicket.setVisible(anchor.price.toFloat() > 0f)
            }
        }
    }

    override fun getItemCount(): Int {
        return anchors.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) BANNER_TYPE else if (position == 1) LUCKY_TYPE else NORMAL_TYPE
    }

    class AnchorHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: ItemAnchorCoverBinding = ItemAnchorCoverBinding.bind(itemView)
    }

    class LuckyGiftHolder(item: View) : RecyclerView.ViewHolder(item) {
        val binding: ItemLuckyFlipBinding = ItemLuckyFlipBinding.bind(item)
    }

}
