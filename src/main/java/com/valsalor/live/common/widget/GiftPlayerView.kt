/*
 * Plays a gift animation as a full-size overlay: play finds a gift id in the regular gift list,
 * then in the VIP list, and passes SVGA gifts to playSvga. playSvga reuses one tagged
 * SVGAImageView child, decodes the gift file from its URL with the shared parser, and keeps this
 * view visible until a single loop ends. The isPlaying flag is shared between the request and the
 * parser callbacks, so one gift plays at a time and calls made meanwhile are dropped, not queued.
 */
package com.valsalor.live.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.valsalor.live.data.Configs
import com.valsalor.live.data.Gift
import java.net.URL

class GiftPlayerView : FrameLayout {

    /**
     * Set when playback is requested and cleared only in onFinished or onError; while it is set,
     * playSvga returns at once.
     */
    private var isPlaying = false
    private var isLoading = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun play(giftId: Int) {
        val gift = Configs.giftList.find { it.giftId == giftId } ?: Configs.getVIPList().find { it.giftId == giftId }
        LogUtils.d("播放礼物 $gift")
        gift?.run {
            // A webp extension is only logged and nothing is shown; any other extension, including
            // null, goes to SVGA playback.
            when (gift_ext) {
                "webp" -> {
                    LogUtils.d("播放礼物 $gift webp")
                }
                else -> {
                    LogUtils.d("播放礼物 $gift svga")
                    playSvga(gift)
                }
            }
        } ?: ToastUtils.showShort("无法找到礼物详情")
    }

    private fun playSvga(gift: Gift) {
        if (isPlaying) return
        isPlaying = true
        showView()
        val view = findSvgaView()
        // Drops the callback left from the previous gift before the next one is decoded.
        view.callback = null
        SVGAParser.shareParser().init(context)
        LogUtils.d("svga start shareParser")
        with(SVGAParser.shareParser()) {
            isLoading = true
            decodeFromURL(URL(gift.giftImgUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.d("svga onComplete shareParse w=${videoItem.videoSize.height} h=${videoItem.videoSize.width}")
                    val h = videoItem.videoSize.height
                    val w = videoItem.videoSize.width
                    view.setVideoItem(videoItem)
                    // Portrait files fill the view and are cropped, e.g. 750 wide by 1334 high
                    // gives CENTER_CROP; square or landscape files are fitted whole.
                    if (h > w) {
                        view.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    view.startAnimation()
                    // Because loops is 1, onFinished fires after one pass, hides the view and lets
                    // the next play call through.
                    view.callback = object : SVGACallback {
                        override fun onFinished() {
                            view.stopAnimation()
                            hideView()
                            isPlaying = false
                        }

                        override fun onPause() {
                        }

                        override fun onRepeat() {
                        }

                        override fun onStep(frame: Int, percentage: Double) {
                        }
                    }
                    isLoading = false
                }

                override fun onError() {
                    LogUtils.d("svga onError shareParser")
                    // Resetting both flags lets a later play call try again.
                    isLoading = false
                    isPlaying = false
                }
            })
        }
    }

    private fun findSvgaView(): SVGAImageView {
        // Looks the player up by tag so repeated calls reuse one child; the first call creates it
        // with one loop and adds it at full width and height (-1 is MATCH_PARENT).
        var view: SVGAImageView? = findViewWithTag<SVGAImageView>("svga_player")
        if (view == null) {
            view = SVGAImageView(context)
            view.loops = 1
            view.tag = "svga_player"
            addView(view, -1, -1)
        }
        return view
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun showView() {
        visibility = VISIBLE
    }

    fun hideView() {
        visibility = GONE
    }

}
