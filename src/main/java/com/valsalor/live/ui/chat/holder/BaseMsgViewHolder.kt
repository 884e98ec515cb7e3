/*
 * Base chat-row holder: on construction it finds the row's container and body views by id and
 * inflates the subclass's contentLayout into the container. setMessage stores the bound message in
 * mIMMessage. setImageSize reads that message when it has no thumbnail size, sizes the result
 * through calcSize within bounds taken from the screen width, and writes the size into the picture
 * view's layout params.
 */
package com.valsalor.live.ui.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.R

abstract class BaseMsgViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * setImageSize reads this when no thumbnail size is found, so setMessage must run first or the
     * lateinit access throws.
     */
    lateinit var mIMMessage: IMMessage

    /**
     * This is read from the init block while the base class is still constructing. Subclasses
     * therefore supply it as a getter that returns a constant, because a subclass backing field
     * would still be zero at that point.
     */
    abstract val contentLayout: Int

    open fun setMessage(message: IMMessage) {
        mIMMessage = message
    }

    val container: FrameLayout

    val bodyLinearLayout: LinearLayoutCompat

    /**
     * The container lookup must come before inflateBodyView, which inflates into the container and
     * attaches the result to it.
     */
    init {
        container = getContainerLayout()
        bodyLinearLayout = getBodyLayout()
        inflateBodyView()
    }

    /**
     * This is lazy and declared after init, so it is computed once per holder on its first use and
     * never during construction.
     */
    private val screenWidth by lazy { ScreenUtils.getScreenWidth() }
    /**
     * With a screen width of 1080 this is 556.875, and the minimum below is 256.5.
     */
    private val imageMaxEdge get() = screenWidth * 0.515625f // 图片宽高的最大值
    private val imageMinEdge get() = screenWidth * 0.2375f // 图片宽高的最小值

    private fun inflateBodyView() {
        LayoutInflater.from(container.context).inflate(contentLayout, container, true)
    }

    /**
     * 获取显示内容的FrameLayout容器
     */
    private fun getContainerLayout(): FrameLayout {
        return getView(R.id.common_message_container)
    }

    /**
     * 获取显示内容的LinearLayout容器
     */
    private fun getBodyLayout(): LinearLayoutCompat {
        return getView(R.id.common_message_body)
    }

    /**
     * 图片宽高自适应（区分横屏、竖屏）
     *
     * @param thumbPath
     */
    fun setImageSize(thumbPath: String?) {
        // 优先使用压缩过的缩略图尺寸
        var srcSize: IntArray? = null
        if (!thumbPath.isNullOrEmpty()) {
            srcSize = ImageUtils.getSize(thumbPath)
        }
        // With no thumbnail size, this falls back to the image or video attachment's own size. For
        // any other message type srcSize stays null and the view is left unchanged.
        if (srcSize == null) {
            if (mIMMessage.msgType == MsgTypeEnum.image) {
                val attachment = mIMMessage.attachment as ImageAttachment
                srcSize = intArrayOf(attachment.width, attachment.height)
            } else if (mIMMessage.msgType == MsgTypeEnum.video) {
                val attachment = mIMMessage.attachment as VideoAttachment
                srcSize = intArrayOf(attachment.width, attachment.height)
            }
        }
        if (srcSize != null) {
            val dstSize = calcSize(
                srcSize[0].toFloat(),
                srcSize[1].toFloat(),
                imageMaxEdge,
                imageMinEdge
            )
            val imageView: View = getView(R.id.common_message_picture)
            // The cast requires the picture view's parent to be a FrameLayout.
            val layoutParams: FrameLayout.LayoutParams =
                imageView.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = dstSize[0]
            layoutParams.height = dstSize[1]
            imageView.layoutParams = layoutParams
        }
    }

    /**
     * 根据宽、高限制值计算图片最终显示尺寸
     * 要求：尽量保持原图的宽高比例，若原图宽和高都在0~limit范围内，不对尺寸进行调整；对于宽高中任意一个超过限制的
     * 进行等比缩放处理
     */
    private fun calcSize(
        srcWidth: Float,
        srcHeight: Float,
        dstMaxWH: Float,
        dstMinWH: Float
    ): Array<Int> {
        var srcWidth: Float = srcWidth
        var srcHeight: Float = srcHeight
        var dstMaxWH: Float = dstMaxWH
        var dstMinWH: Float = dstMinWH

        // Swaps so srcWidth is always the shorter edge and srcHeight the longer. isPortrait records
        // whether the image was portrait or square.
        var isPortrait = true
        if (srcHeight < srcWidth) {
            isPortrait = false
            val temp = srcWidth
            srcWidth = srcHeight
            srcHeight = temp
        }
        // The short edge is below the minimum, so it is scaled up to the minimum and the long edge
        // is then capped, which can break the ratio: 100×400 becomes 256.5×1026 and is then capped
        // to 256.5×556.875.
        if (srcWidth < dstMinWH) {
            srcHeight = srcHeight * (dstMinWH / srcWidth)
            srcWidth = dstMinWH
            if (srcHeight > dstMaxWH) {
                srcHeight = dstMaxWH
            }
        } else if (srcHeight > dstMaxWH) {
            // The long edge is above the maximum, so it is scaled down to the maximum and the
            // short edge is kept at or above the minimum: 1000×2000 becomes 278.4375×556.875.
            srcWidth = srcWidth * (dstMaxWH / srcHeight)
            if (srcWidth < dstMinWH) {
                srcWidth = dstMinWH
            }
            srcHeight = dstMaxWH
        }

        // This swap back, together with the reversed return order, yields width then height in the
        // original orientation. For example, a landscape 2000×1000 image returns [556, 278].
        if (isPortrait) {
            val temp = srcWidth
            srcWidth = srcHeight
            srcHeight = temp
        }
        return arrayOf(srcHeight.toInt(), srcWidth.toInt())
    }
}
