/*
 * Binds album grid cells of three kinds: an add tile, a photo, and a video.
 * BaseMultiItemQuickAdapter picks the layout for each cell from the item's itemType, using the
 * table filled in init, and convert then fills in the photo or video views. Each branch sets both
 * the visible and hidden state of every view it touches, so a recycled holder never keeps the
 * previous item's state. The status label shows the uploading text whenever isUpload is set, even
 * while the item is under review.
 */
package com.valsalor.live.ui.mine.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsalor.live.R
import com.valsalor.live.common.img.ImageLoader
import com.valsalor.live.data.AlbumInfo

class AlbumAdapter : BaseMultiItemQuickAdapter<AlbumInfo, BaseViewHolder>(null) {

    /**
     * Layout ids are keyed by the companion constants, so an AlbumInfo whose itemType matches none
     * of them has no registered layout.
     */
    init {
        addItemType(TYPE_ADD, R.layout.item_album_add)
        addItemType(TYPE_PHOTO, R.layout.item_album_photo)
        addItemType(TYPE_VIDEO, R.layout.item_album_video)
    }

    override fun convert(holder: BaseViewHolder, item: AlbumInfo) {
        // The add tile has no branch here: its layout is static and needs no data.
        when (item.itemType) {
            TYPE_PHOTO -> {
                ImageLoader.load(holder.getView<ImageView>(R.id.iv_photo), item.img_url, ImageLoader.sRoundCornerConfig8)
                // When audit_status is 1, the status shows the auditing string, or the uploading
                // string if the item is still uploading.
                if (item.audit_status == 1) {
                    //审核中不展示购买次数
                    holder.setVisible(R.id.iv_watch, false)
                    holder.setVisible(R.id.tv_watch_times, false)
                    holder.setText(R.id.tv_status, if (item.isUpload) StringUtils.getString(R.string.uploading) else StringUtils.getString(R.string.auditing))
                } else {
                    // The watch icon and purchase count show only when secret_status is 2.
                    holder.setVisible(R.id.iv_watch, item.secret_status == 2)
                    holder.setVisible(R.id.tv_watch_times, item.secret_status == 2)
                    holder.setText(R.id.tv_watch_times, "${item.photo_bought_count}")
                    holder.setText(R.id.tv_status, if (item.isUpload) StringUtils.getString(R.string.uploading) else "")
                }
            }
            TYPE_VIDEO -> {
                ImageLoader.load(holder.getView<ImageView>(R.id.iv_photo), item.img_url, ImageLoader.sRoundCornerConfig8)
                // Like icon and count hide while the video is uploading, whatever its audit state.
                holder.setVisible(R.id.iv_zan, !item.isUpload)
                holder.setVisible(R.id.tv_zan_count, !item.isUpload)
                holder.setText(R.id.tv_zan_count, "${item.zan}")
                // The play icon is hidden during review, and otherwise only while uploading.
                if (item.audit_status == 1) {
                    holder.setVisible(R.id.iv_play, false)
                    holder.setText(R.id.tv_status, if (item.isUpload) StringUtils.getString(R.string.uploading) else StringUtils.getString(R.string.auditing))
                } else {
                    holder.setVisible(R.id.iv_play, !item.isUpload)
                    holder.setText(R.id.tv_status, if (item.isUpload) StringUtils.getString(R.string.uploading) else "")
                }
                // Unlike photos, videos show the watch count even during review, based only on
                // secret_status.
                holder.setVisible(R.id.iv_watch, item.secret_status == 2)
                holder.setVisible(R.id.tv_watch_times, item.secret_status == 2)
                holder.setText(R.id.tv_watch_times, "${item.video_bought_count}")
            }

        }
    }

    companion object {
        const val TYPE_ADD = 0
        const val TYPE_PHOTO = 1
        const val TYPE_VIDEO = 2
    }
}
