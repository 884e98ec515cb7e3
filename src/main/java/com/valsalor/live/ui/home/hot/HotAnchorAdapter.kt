/*
 * Feeds a RecyclerView whose row 0 is always a banner and whose other rows are anchor cards.
 * refresh() rebuilds the list with a placeholder AnchorUserInfo at index 0 that carries the cached
 * banner list, and loadMore() appends cards. refreshBanner() caches new banner data, writes it
 * into row 0 when a row exists, and raises a flag that onBindViewHolder reads to decide whether to
 * push banner content. Taps leave the adapter through three nullable lambdas, keyed by list index
 * or by the banner's data item.
 */
package com.valsalor.live.ui.home.hot

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.ActionData
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.Banner
import com.valsalor.live.databinding.ItemHotAnchorBinding

class HotAnchorAdapter constructor(
    private val context: Context,
    val anchors: MutableList<AnchorUserInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Set by refreshBanner() and cleared by the next banner bind that pushes data; if
     * refreshBanner() runs while the list is empty it stays set until the banner row is first
     * bound after refresh().
     */
    private var needRefreshBanner: Boolean = false
    /**
     * Kept so refresh() can hand the latest banners to its new placeholder row; null until
     * refreshBanner() is called.
     */
    private var bannerData: MutableList<Banner>? = null

    /**
     * getItemViewType gives row 0 BANNER_TYPE and every other row NORMAL_TYPE; onCreateViewHolder
     * picks the layout from these.
     */
    private val BANNER_TYPE = 1
    private val NORMAL_TYPE = 2

    /**
     * These receive the index into anchors, which counts the banner row, so the first anchor card
     * reports 1, not 0.
     */
    var mOnItemClickListener: ((Int) -> Unit?)? = null
    var mOnItemChildClickListener: ((Int) -> Unit?)? = null
    var mOnBannerClickedListener: ((Any) -> Unit?)? = null

    constructor(context: Context) : this(context, ArrayList()) {}

    /**
     * The placeholder has only bannerData set, so an empty userAnchor still leaves one banner row
     * and getItemCount() returns 1.
     */
    fun refresh(userAnchor: List<AnchorUserInfo>) {
        anchors.clear()
        val bannerHolder = AnchorUserInfo()
        bannerHolder.bannerData = bannerData
        anchors.add(bannerHolder)
        anchors.addAll(userAnchor)
        notifyDataSetChanged()
    }

    /**
     * Appends without adding a placeholder; called on an empty list, the first anchor lands at
     * index 0 and is bound as the banner row.
     */
    fun loadMore(userAnchor: List<AnchorUserInfo>) {
        anchors.addAll(userAnchor)
        notifyDataSetChanged()
    }

    /**
     * A null or empty list makes the next pushing bind hide the banner view.
     */
    fun refreshBanner(bannerData: MutableList<Banner>?) {
        needRefreshBanner = true
        this.bannerData = bannerData
        // With no rows there is nothing to notify; the data waits in the field until refresh()
        // builds row 0.
        if (anchors.size > 0) {
            val bannerHolder = anchors[0]
            bannerHolder.bannerData = bannerData
            notifyItemChanged(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == BANNER_TYPE) {
            val view = inflater.inflate(R.layout.item_banner, parent, false)
            holder = BannerViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_hot_anchor, parent, false)
            holder = AnchorHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val anchorUserInfo = anchors[position]
        if (holder is BannerViewHolder) {
            // Banner content is pushed while the flag set by refreshBanner() is on, and to a holder
            // that shows none yet (one made after that bind). Later binds of a filled row,
            // such as when it scrolls back into view, leave the banner as it is. The flag is
            // cleared after this one bind.
            if (needRefreshBanner || holder.bannerAdapter.realCount == 0) {
                holder.bannerBinding.banner.setOnBannerListener { data, _ ->
                    mOnBannerClickedListener?.invoke(data)
                }
                holder.bannerAdapter.refresh(anchorUserInfo.bannerData)
                holder.bannerBinding.banner.setVisible(anchorUserInfo.bannerData?.isNotEmpty() == true)
                needRefreshBanner = false
            }
        } else {
            val anchorHolder = holder as AnchorHolder
            anchorHolder.binding.nickname.text = anchorUserInfo.nick_name
            // One boolean drives both selected and enabled, so the label's look and its
            // online/offline text always agree.
            anchorHolder.binding.tvOnlineStatus.isSelected = anchorUserInfo.online_status
            anchorHolder.binding.tvOnlineStatus.isEnabled = anchorUserInfo.online_status
            anchorHolder.binding.tvOnlineStatus.text = if (anchorUserInfo.online_status) context.getText(R.string.online) else context.getText(R.string.offline)
            anchorHolder.binding.tvCountry.text = PrettyUtils.getCountryName(anchorUserInfo.country)
            // The flag drawable is sized to the country label's line height so it matches the
            // text.
            val drawable = PrettyUtils.getFlags(context, anchorUserInfo.country, anchorHolder.binding.tvCountry.lineHeight)
            anchorHolder.binding.ivCountry.setImageDrawable(drawable)
            // Only a source_type of exactly "1" shows this view; null or any other value hides it.
            anchorHolder.binding.ivOtherAuthor.setVisible("1" == anchorUserInfo.source_type)
            // 直播封面
            ImageLoader.load(
                    anchorHolder.binding.ivCover,
                    if (anchorUserInfo.index_img_url?.isNotEmpty() == true) anchorUserInfo.index_img_url else anchorUserInfo.head_img_url,
                    ImageLoader.sRoundCornerConfig8
            )
            // Both lambdas capture the position given to this bind and are replaced on each rebind
            // of the holder.
            anchorHolder.binding.ivChatVideo.debounceClick {
                mOnItemChildClickListener?.invoke(position)
            }
            anchorHolder.binding.root.debounceClick {
                mOnItemClickListener?.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return anchors.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) BANNER_TYPE else NORMAL_TYPE
    }

    /**
     * click_to_type goes in raw in one slot and as a code in the last: "h5_url" gives "1",
     * "app_inner" gives "2", and anything else, null included, gives "0"; order is turned into a
     * string.
     */
    fun bannerDataToAppActionData(bannerData: Banner) = ActionData(
        bannerData.id,
        "",
        "8",
        bannerData.front_cover,
        "${bannerData.order}",
        bannerData.click_to_type,
        bannerData.url,
        when (bannerData.click_to_type) {
            "h5_url" -> "1"
            "app_inner" -> "2"
            else -> "0"
        }
    )

    class AnchorHolder constructor(item: View) : RecyclerView.ViewHolder(item) {
        val binding: ItemHotAnchorBinding = ItemHotAnchorBinding.bind(item)
    }
}
