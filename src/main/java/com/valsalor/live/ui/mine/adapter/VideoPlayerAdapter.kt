/*
 * Shows a user's videos as rows that share one ZegoMediaPlayer, and each row also carries the
 * profile's nickname, level, online or live state, follow badge and like count. A full bind plays
 * a video only when the playVideo flag is set and the item can play, and it then clears the flag,
 * so playVideo(position) must be called to start another row. Like and follow changes go through
 * payload binds that update only those views. The host controls the player with pauseVideo,
 * resumeVideo and clearPlayer, and clearPlayer hands the player back to ZegoUtil.
 */
package com.valsalor.live.ui.mine.adapter

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.extensions.setVisible
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.img.ImageConfig
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.common.utils.ZegoUtil
import com.valsalor.live.data.User
import com.valsalor.live.data.UserVideo
import com.valsalor.live.databinding.ItemVideoPlayerBinding
import im.zego.zegoexpress.ZegoMediaPlayer
import im.zego.zegoexpress.entity.ZegoCanvas

class VideoPlayerAdapter(var userInfo:User) :
    BaseQuickAdapter<UserVideo, VideoPlayerAdapter.VideoHolder>(R.layout.item_video_player){
    /**
     * Handles the partial updates posted by setDataLikeStatus and setFollowStatus; each payload is
     * matched by its string form, and unknown payloads change nothing.
     */
    override fun convert(holder: VideoHolder, item: UserVideo, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload.toString()) {
                "like_status" -> {
                    holder.binding.apply {
                        if (!firstInitedLike) {
                            player.setPlayerCanvas(ZegoCanvas(play))
                            firstInitedLike = true
                        }
                        ivZan.setImageResource(if (item.like_status != 0) R.mipmap.ic_video_zan_selected else R.mipmap.ic_video_zan)
                        tvZan.text = item.video_like_count.toString()
                    }
                }
                "follow" -> {
                    holder.binding.apply {
                        ivHeadAttention.visibility = if (userInfo.attention_status != 0) View.INVISIBLE else View.VISIBLE
                        // This is the same one-time canvas attach as in the like branch.
                        if (!firstInitedLike) {
                            player.setPlayerCanvas(ZegoCanvas(play))
                            firstInitedLike = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by the first like or follow payload bind and never cleared, so only that first payload
     * bind attaches the player canvas.
     */
    private var firstInitedLike = false
    /**
     * One player serves the whole adapter; the !! throws during construction if ZegoUtil returns
     * null.
     */
    private  val player: ZegoMediaPlayer = ZegoUtil.getMediaPlayer()!!

    override fun convert(holder: VideoHolder, item: UserVideo) {
        holder.binding.apply {

            ivStartPlayIcon.visibility = View.GONE
            // For the row about to play, clearing the canvas first detaches the shared player from
            // the previously bound row before it draws into this row's view.
            if (playVideo && item.canPlay) {
                player.setPlayerCanvas(null)
                player.setPlayerCanvas(ZegoCanvas(play))
            }
            // Stops any current resource, loads the new URL and starts playback only when the
            // callback reports error code 0. isPlaying is set before the load finishes, and
            // clearing playVideo keeps later rebinds from restarting playback.
            if(playVideo && item.canPlay){
                player.stop()
                player.loadResource(item.video_url) { errorCode ->
                    if (errorCode == 0) {
                        player.start()

                    }
                }
                isPlaying = true
                playVideo = false
            }
            tvNickname.text = userInfo.nickName
            level.setLevel(userInfo)

            // With online_status "2" the row shows the live views. Otherwise it shows the status
            // label and the video button: offline and disabled for "0", online for any other
            // value.
            if (userInfo.online_status != "2") {
                llLive.visibility = View.GONE
                onlineStatus.visibility = View.VISIBLE
                ibVideo.visibility = View.VISIBLE
                btnLive.visibility = View.GONE


                if (userInfo.online_status == "0") {
                    onlineStatus.text = StringUtils.getString(R.string.offline)
                    onlineStatus.isEnabled = false
                } else {
                    onlineStatus.text = StringUtils.getString(R.string.online)
                    onlineStatus.isEnabled = true
                }
            } else {
                llLive.visibility = View.VISIBLE
                onlineStatus.visibility = View.GONE
                ibVideo.visibility = View.GONE
                btnLive.visibility = View.VISIBLE
            }

            ivZan.setImageResource(if (item.like_status != 0) R.mipmap.ic_video_zan_selected else R.mipmap.ic_video_zan)
            tvZan.text = item.video_like_count.toString()
            ImageLoader.load(ivHead,userInfo.avatar,ImageLoader.sCircleHeadConfig)
            // Following hides the attention badge while keeping its space, and it disables the
            // avatar view.
            ivHeadAttention.visibility = if(userInfo.attention_status!=0) View.INVISIBLE else View.VISIBLE
            ivHead.isEnabled = userInfo.attention_status == 0

            // An empty video_url shows the locked overlay, with the preview image and either the
            // VIP free text or the gold price with an unlock label.
            llLocked.setVisible(TextUtils.isEmpty(item.video_url))
            if (TextUtils.isEmpty(item.video_url)) {
                ImageLoader.load(ivPreviewImage, item.video_img_url, ImageConfig.Builder().build())
                if (AccountHelper.isVip()) {
                    tvLocked.text = context.getString(R.string.vip_free_view)
                    tvLocked.setBackgroundResource(R.drawable.bg_vip_free_to_read)
                } else {
                    SpanUtils.with(tvLocked)
                        .append("${userInfo.private_video_gold_price} ")
                        .appendImage(R.mipmap.ic_gold, 2)
                        .append(" ")
                        .append(context.getString(R.string.unlock_now))
                        .create()
                    tvLocked.setBackgroundResource(R.drawable.common_shape_bg_button_common)
                }
                tvLocked.setOnClickListener {
                    // layoutPosition is read at click time, so it is an adapter position that
                    // includes any headers.
                    onUnLockedClickListener?.invoke(item,holder.layoutPosition)

                }
                // consumes clicks on the locked overlay so they don't reach the player
                llLocked.setOnClickListener {

                }
            }
            // isPlaying is shared by the whole adapter, so a tap on any row's play view pauses or
            // resumes the one player and flips that flag.
            play.setOnClickListener {
                if (isPlaying) {
                    ivStartPlayIcon.visibility = View.VISIBLE
                    player.pause()
                } else {
                    ivStartPlayIcon.visibility = View.GONE
                    player.resume()
                }
                isPlaying = !isPlaying
            }
        }
    }

    private var isPlaying = false
    class VideoHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ItemVideoPlayerBinding.bind(itemView)
    }

    var onUnLockedClickListener: ((UserVideo, Int) -> Unit)? = null

    /**
     * Indices past the end are ignored. The header count is added because index points into data,
     * while notifyItemChanged takes adapter positions.
     */
    fun setDataLikeStatus(index: Int, data: UserVideo) {
        if (index >= this.data.size) {
            return
        }
        this.data[index] = data
        notifyItemChanged(index + headerLayoutCount, "like_status")
    }

    /**
     * Only attention_status changes here; the index is offset by headers the same way as in
     * setDataLikeStatus.
     */
    fun setFollowStatus(index: Int) {
        userInfo.attention_status = 1
        notifyItemChanged(index + headerLayoutCount, "follow")
    }

    /**
     * Rebinds every row through the full convert, which restarts playback only if playVideo is
     * still set.
     */
    fun updateFocus(isFocus: Boolean) {
        userInfo.attention_status = if (isFocus) 1 else 0
        notifyDataSetChanged()
    }

    /**
     * Starts true, so the first playable row bound after construction plays without any call to
     * playVideo.
     */
    private var playVideo = true

    /**
     * position is passed straight to notifyItemChanged, so it is an adapter position. If that item
     * cannot play, the flag stays set until the next playable row is fully bound.
     */
    fun playVideo(position: Int) {
        playVideo = true
        notifyItemChanged(position)
    }

    fun resumeVideo() {
        player.resume()
    }

    fun pauseVideo() {
        player.pause()
    }

    /**
     * Detaches the canvas and stops playback before ZegoUtil.clearMediaPlayer receives the player.
     */
    fun clearPlayer(){
        player.setPlayerCanvas(null)
        player.stop()
        ZegoUtil.clearMediaPlayer(player)
    }
}
