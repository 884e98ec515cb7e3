/*
 * Displays a list of live rooms in a RecyclerView, picking one of two row layouts per item from
 * its isLiveFinish flag. Rooms still live show only a blurred cover, while finished rooms also
 * show the anchor's name, VIP mark, level, country, avatar and a follow toggle. Clicks on "watch
 * other" and follow reach the outside only through the optional listener passed to
 * setMILiveOnClickListener. The backing list is the caller's mutable list, held by reference, and
 * loadMore appends to it in place.
 */
package com.valsalor.live.ui.group.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.net.debounceClick
import com.valsalor.live.common.utils.PrettyUtils
import com.valsalor.live.data.IUser
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.data.LiveUserInfoData
import com.valsalor.live.ui.group.adapter.holder.LiveFinishViewHolder
import com.valsalor.live.ui.group.adapter.holder.PullStreamViewHolder

class PullStreamAdapter(
    private val anchorUserInfo: MutableList<LiveRoomInfo>,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, the watch-other and follow clicks still update the row but notify no
     * one.
     */
    private var mILiveOnClickListener: ILiveOnClickListener? = null
    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder; any type other than
     * LIVE_NOW gets a finished-room holder.
     */
    private val LIVE_NOW = 1
    private val LIVE_FINISH = 2
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LIVE_NOW) {
            PullStreamViewHolder(
                inflater.inflate(
                    R.layout.item_stream_pull_group,
                    parent,
                    false,
                ),
            )
        } else {
            LiveFinishViewHolder(
                inflater.inflate(
                    R.layout.item_live_finish,
                    parent,
                    false,
                ),
            )
        }
    }

    /**
     * A holder is reused for other positions, so its cover is emptied here and the next row never
     * shows the previous room's image while its own cover loads.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is PullStreamViewHolder -> {
                holder.binding.ivCover.setImageBitmap(null)
            }

            is LiveFinishViewHolder -> {
                holder.binding.ivCover.setImageBitmap(null)
            }
        }
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int {
        return anchorUserInfo.size
    }

    /**
     * The type is read from the item each time it is asked. For example, a room with isLiveFinish
     * = true yields 2 and is inflated from item_live_finish.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!anchorUserInfo[position].isLiveFinish) {
            LIVE_NOW
        } else {
            LIVE_FINISH
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PullStreamViewHolder -> {
                // getAnchorUserInfo() returns the same list as anchorUserInfo, so this indexes the
                // bound item directly.
                ImageLoader.loadRenderscript(holder.binding.ivCover, getAnchorUserInfo()[position].cover)
            }

            is LiveFinishViewHolder -> {
                ImageLoader.loadRenderscript(holder.binding.ivCover, getAnchorUserInfo()[position].cover)
                val mLiveUserInfoData = anchorUserInfo[position].mLiveUserInfoData

                // Without anchor data the name, avatar and follow handler are reset, so a recycled
                // row does not keep another anchor's values or click action.
                if (mLiveUserInfoData != null) {
                    holder.binding.tvAnchorName.text = mLiveUserInfoData.nick_name
                    holder.binding.ivVipTag.setVisible(mLiveUserInfoData.is_vip == true)
                    holder.binding.levelText.setLevel(buildIUser(mLiveUserInfoData))
                    followStatus(
                        tvFollow = holder.binding.tvFollow,
                        isFollowed = mLiveUserInfoData.is_follow == true
                    )

                    val drawable = PrettyUtils.getFlags(
                        holder.binding.llVip.context,
                        mLiveUserInfoData.country,
                        holder.binding.tvCountry.lineHeight
                    )

                    holder.binding.tvCountry.text =
                        PrettyUtils.getCountryName(mLiveUserInfoData.country)
                    holder.binding.ivCountryFlag.setImageDrawable(
                        drawable
                    )

                    // Handlers are set again on every bind, so each one captures the data object
                    // of the item currently in this row.
                    holder.binding.tvWatchOther.debounceClick {
                        mILiveOnClickListener?.onWatchOtherAnchorListener()
                    }

                    holder.binding.tvFollow.debounceClick {
                        // The flag is flipped on the item's own data object, with null counting as
                        // not followed: null or false becomes true, and true becomes false.
                        // Because that object stays in the list, a later rebind shows the new
                        // state. The button is restyled before the listener hears the new value.
                        mLiveUserInfoData.is_follow = !(mLiveUserInfoData.is_follow == true)

                        followStatus(
                            holder.binding.tvFollow,
                            isFollowed = mLiveUserInfoData.is_follow!!
                        )

                        mILiveOnClickListener?.onFollowClicked(
                            mLiveUserInfoData.user_id,
                            mLiveUserInfoData.is_follow!!
                        )
                    }

                    ImageLoader.load(
                        holder.binding.ivAvatar, mLiveUserInfoData.head_img_url,
                        ImageLoader.sCircleHeadConfig
                    )
                } else {
                    holder.binding.tvAnchorName.text = null
                    holder.binding.ivAvatar.setImageDrawable(null)
                    holder.binding.tvFollow.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Sets both label and style together, so text, color and background always match one state.
     */
    private fun followStatus(tvFollow: TextView, isFollowed: Boolean) {
        tvFollow.context?.let {
            if (!isFollowed) {
                tvFollow.text = it.getString(R.string.text_follow)
                tvFollow.setTextColor(ContextCompat.getColor(it, R.color.white))
                tvFollow.setBackgroundResource(R.drawable.bg_call_button)
            } else {
                tvFollow.text = it.getString(R.string.text_followed)
                tvFollow.setTextColor(ContextCompat.getColor(it, R.color.color_af92f0))
                tvFollow.setBackgroundResource(R.drawable.shape_watch_other)
            }
        }
    }

    fun getAnchorUserInfo() = anchorUserInfo

    fun getContext() = context

    fun getMILiveOnClickListener() = mILiveOnClickListener

    fun setMILiveOnClickListener(mILiveOnClickListener: ILiveOnClickListener?) {
        this.mILiveOnClickListener = mILiveOnClickListener
    }

    /**
     * A null or empty list is ignored. With 10 rows and 5 new rooms, the rooms are appended and
     * only positions 10 to 14 are reported as inserted, so rows already on screen are not rebound.
     */
    fun loadMore(newAnchorUserInfo: List<LiveRoomInfo>?) {
        if (!newAnchorUserInfo.isNullOrEmpty()) {
            val oldSize = anchorUserInfo.size
            anchorUserInfo.addAll(newAnchorUserInfo)
            notifyItemRangeInserted(oldSize, newAnchorUserInfo.size)
        }
    }

    /**
     * Builds the IUser that the level view expects, reading role, gender and level from the anchor
     * data only when its methods are called.
     */
    private fun buildIUser(mAnchor: LiveUserInfoData): IUser {
        return object : IUser {
            // Users whose roles include "2" are reported as type 2, everyone else as type 1
            override fun getUserType(): Int {
                return if (mAnchor.user_role!!.contains("2")) {
                    2
                } else {
                    1
                }
            }

            override fun getUserGender(): Int {
                return mAnchor.gender.toInt()
            }

            override fun getUserLevel(): Int {
                return mAnchor.level.toInt()
            }
        }
    }
}
