/*
 * Feeds a RecyclerView whose row 0 is a banner and whose other rows are user cards with a circular
 * avatar, a status view and a chat icon. refresh() puts a placeholder AnchorUserInfo carrying the
 * cached banners at index 0 ahead of the users, loadMore() appends, and refreshBanner() updates
 * the cache and row 0. The banner row is filled only while the flag set by refreshBanner() is on.
 * Taps go out through nullable lambdas keyed by list index, or by the banner's data item.
 */
package com.valsalor.live.ui.home.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.ActionData
import com.valsalor.live.data.AnchorUserInfo
import com.valsalor.live.data.Banner
import com.valsalor.live.databinding.ItemUserBinding
import com.valsalor.live.ui.home.hot.BannerViewHolder

class HomeUserAdapter constructor(
    context: Context,
    val anchors: MutableList<AnchorUserInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This flag alone starts a banner push: a banner holder bound while it is false keeps what it
     * already shows, which is nothing for a holder created after the flag was cleared.
     */
    private var needRefreshBanner: Boolean = false
    private var bannerData: MutableList<Banner>? = null

    private val BANNER_TYPE = 1
    private val NORMAL_TYPE = 2

    var mOnItemClickListener: ((Int) -> Unit?)? = null
    var mOnItemChildClickListener: ((Int) -> Unit?)? = null
    var mOnBannerClickedListener: ((Any) -> Unit?)? = null

    constructor(context: Context) : this(context, ArrayList()) {}

    /**
     * Row 0 is always the placeholder, so an empty userAnchor still yields one banner row.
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
     * No placeholder is added here; it relies on refresh() having built row 0.
     */
    fun loadMore(userAnchor: List<AnchorUserInfo>) {
        anchors.addAll(userAnchor)
        notifyDataSetChanged()
    }

    /**
     * The flag stays set when the list is empty, so the first banner bind after refresh() pushes
     * the cached data.
     */
    fun refreshBanner(bannerData: MutableList<Banner>?) {
        needRefreshBanner = true
        this.bannerData = bannerData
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
            val view = inflater.inflate(R.layout.item_user, parent, false)
            holder = AnchorHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For row 0 this is the placeholder, whose only set field is bannerData.
        val anchorUserInfo = anchors[position]
        if (holder is BannerViewHolder) {
            if (needRefreshBanner) {
                holder.bannerBinding.banner.setOnBannerListener { data, _ ->
                    mOnBannerClickedListener?.invoke(data)
                }
                holder.bannerAdapter.refresh(anchorUserInfo.bannerData)
                // Null or empty banner data hides the banner view.
                holder.bannerBinding.banner.setVisible(anchorUserInfo.bannerData?.isNotEmpty() == true)
                needRefreshBanner = false
            }
        } else {
            val anchorHolder = holder as AnchorHolder
            anchorHolder.binding.nickname.text = anchorUserInfo.nick_name
            anchorHolder.binding.onlineStatusView.setStatus(anchorUserInfo.online_status)
            // The icon shows icon_video when online and icon_chat when offline; a tap on it goes
            // to mOnItemChildClickListener either way.
            anchorHolder.binding.ivChatMessage.setImageResource(
                if (anchorUserInfo.online_status) R.drawable.icon_video else R.drawable.icon_chat
            )
            // Only head_img_url is used, drawn with the circle config.
            ImageLoader.load(
                anchorHolder.binding.avatar,
                anchorUserInfo.head_img_url,
                ImageLoader.sCircleConfig
            )
            // Listeners capture the bind-time index, which counts the banner row, so the first
            // user reports 1.
            anchorHolder.binding.root.setOnClickListener {
                mOnItemClickListener?.invoke(position)
            }
            anchorHolder.binding.ivChatMessage.setOnClickListener {
                mOnItemChildClickListener?.invoke(position)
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
     * The last slot gets click_to_type unchanged, so "h5_url" stays "h5_url"; "8" and the empty
     * string are fixed for every banner.
     */
    fun bannerDataToAppActionData(bannerData: Banner) = ActionData(
        bannerData.id,
        "",
        "8",
        bannerData.front_cover,
        "${bannerData.order}",
        bannerData.click_to_type,
        bannerData.url,
        bannerData.click_to_type
    )

    class AnchorHolder constructor(item: View) : RecyclerView.ViewHolder(item) {
        val binding: ItemUserBinding = ItemUserBinding.bind(item)
    }
}
