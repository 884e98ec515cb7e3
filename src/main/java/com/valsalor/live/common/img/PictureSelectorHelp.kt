/*
 * Wraps PictureSelector for choosing images and videos, with Glide loading thumbnails and previews
 * through one shared ImageEngine. pick() is the single way into the gallery. The image pickers
 * pass its results through cropCenterSquare, which writes each square as a JPEG in the app cache
 * via saveJpeg; the first-frame helper also writes through saveJpeg. Pick callbacks run only when
 * there is a non-empty result.
 */
package com.valsalor.live.common.img

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream

/**
 * Picking and previewing media with PictureSelector. Images for avatars and covers come back as
 * paths of a centre square cut from the picked image (no crop engine is served); videos and mixed
 * picks come back as the picked LocalMedia.
 */
object PictureSelectorHelp {

    /**
     * Sized loads use override so Glide decodes at the requested size, and album covers and grid
     * cells are centre-cropped.
     */
    private val glideEngine = object : ImageEngine {
        override fun loadImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
        }

        override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
            Glide.with(context).load(url).centerCrop().into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }

    fun pickAvatarImage(context: Context, callback: (List<String>) -> Unit) {
        // Avatars use the same single-image square pick.
        pickCorpImage(context, callback)
    }

    fun pickCorpImage(context: Context, callback: (List<String>) -> Unit) {
        pick(context, SelectMimeType.ofImage(), 1) { list ->
            val paths = list.mapNotNull { cropCenterSquare(context, it.realPath) }
            if (paths.isNotEmpty()) callback(paths)
        }
    }

    fun pickImageAndVideo(context: Context, callback: (List<LocalMedia>) -> Unit) {
        pick(context, SelectMimeType.ofAll(), MAX_MULTI_SELECT, callback)
    }

    fun pickVideo(context: Context, callback: (List<LocalMedia>) -> Unit) {
        pick(context, SelectMimeType.ofVideo(), 1, callback)
    }

    /**
     * Saves the first frame of the video as a JPEG in the cache and hands back its path; nothing
     * is called back if no frame can be read.
     */
    fun getFrameCompress(context: Context, videoPath: String, callback: (String) -> Unit) {
        val retriever = MediaMetadataRetriever()
        val frame = try {
            retriever.setDataSource(videoPath)
            // frameAtTime returns a frame near the start of the video, or null.
            retriever.frameAtTime
        } catch (e: Exception) {
            null
        } finally {
            // Released in finally, so the retriever is freed on success and on failure alike.
            retriever.release()
        }
        frame ?: return
        // Runs on the calling thread, after the file has been written.
        callback(saveJpeg(context, frame, "frame"))
    }

    fun preView(context: Context, position: Int, list: ArrayList<LocalMedia>) {
        PictureSelector.create(context)
            .openPreview()
            .setImageEngine(glideEngine)
            .startActivityPreview(position, false, list)
    }

    /**
     * A maxNum of 1 gives single selection; any other count gives multiple selection with that
     * limit.
     */
    private fun pick(context: Context, mimeType: Int, maxNum: Int, callback: (List<LocalMedia>) -> Unit) {
        PictureSelector.create(context)
            .openGallery(mimeType)
            .setImageEngine(glideEngine)
            .setSelectionMode(if (maxNum == 1) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Neither an empty result nor a cancel calls the callback.
                    if (result.isNotEmpty()) callback(result)
                }

                override fun onCancel() {
                }
            })
    }

    private fun cropCenterSquare(context: Context, path: String?): String? {
        val source = BitmapFactory.decodeFile(path ?: return null) ?: return null
        val side = minOf(source.width, source.height)
        // The offsets centre the square. For example, a 4000 by 3000 image gives a side of 3000,
        // an x offset of 500 and a y offset of 0.
        val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
        return saveJpeg(context, square, "crop")
    }

    private fun saveJpeg(context: Context, bitmap: Bitmap, prefix: String): String {
        // Files are named by the prefix and the current time in milliseconds.
        val file = File(context.cacheDir, "${prefix}_${System.currentTimeMillis()}.jpg")
        // use closes the stream even if compress throws; the bitmap is not recycled here.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        return file.absolutePath
    }

    private const val MAX_MULTI_SELECT = 9
    private const val JPEG_QUALITY = 90
}
