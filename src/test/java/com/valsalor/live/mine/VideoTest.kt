/*
 * Robolectric test of a user managing their own videos. A clip is uploaded through the picker, and
 * its cover comes from the frame registered with ShadowMediaMetadataRetriever. The first video is
 * then deleted while a second one uploads, and the list's order is compared with the server's.
 * Last, the private tab's verification page is checked. The fetch and served helpers make real
 * OkHttp requests to the URLs the server returned. videos() reads the server's list through the
 * app's own ApiService, blocking the test thread.
 */
package com.valsalor.live.mine

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.net.Request
import com.valsalor.live.data.UserVideo
import com.valsalor.live.ui.mine.adapter.AlbumAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoTest {

    /**
     * Kotlin needs the annotation on the getter so JUnit finds the rule; the test's files are
     * written under tmp.root.
     */
    @get:Rule
    val tmp = UploadsHere()

    @Test
    fun addsAndDeletesAPublicVideo() {
        MineSteps.signIn("video@example.com", "Dee", gender = 2)
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        MineSteps.openProfile(activity, "Dee")
        MineSteps.go(activity, R.id.tv_video, R.id.videoManageFragment)
        val list = MineSteps.view<RecyclerView>(activity, R.id.rv_photo)

        // A recorded clip whose first frame becomes the cover.
        val clip = File(tmp.root, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val frame = Bitmap.createBitmap(32, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }
        // (Robolectric answers a retriever's frameAtTime with the frame at 1 µs.)
        ShadowMediaMetadataRetriever.addFrame(clip.path, 1, frame)
        // Row 0 is the add tile, not a video; the order check later drops it before comparing with
        // the server.
        MineSteps.clickRow(list, 0)
        MineSteps.pick(clip, mimeType = "video/mp4")
        AppHost.waitFor { videos().size == 1 }
        // The upload is only finished once no upload placeholder is left in the adapter.
        AppHost.waitFor { (list.adapter as AlbumAdapter).data.none { it.isUpload } }
        val video = videos().single()
        // The server must hold the whole file: 2048 bytes written, 2048 bytes served.
        assertEquals(clip.length(), fetch(video.video_url).size.toLong())
        // The cover is served as a JPEG, although the frame was registered as an ARGB bitmap.
        assertEquals("image/jpeg", served(video.video_img_url))

        // The user deletes the first video while a second one uploads: the second takes its own tile.
        val second = File(tmp.root, "second.mp4").apply { writeBytes(ByteArray(1024) { 7 }) }
        ShadowMediaMetadataRetriever.addFrame(second.path, 1, frame)
        // Position 1 is the first video, since the add tile occupies row 0.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_close).performClick()
        AppHost.idle()
        // The delete dialog's commit button is looked up now and clicked later, from inside pick's
        // block, during the second upload.
        val confirm = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_commit)
        MineSteps.clickRow(list, 0)
        MineSteps.pick(second, mimeType = "video/mp4") { MineSteps.apart(); confirm.performClick() }
        AppHost.waitFor { videos().none { it.id == video.id } && (list.adapter as AlbumAdapter).data.none { it.isUpload } }
        // The tiles after the add tile hold the same ids, in the same order, as the server's list.
        assertEquals(videos().map { it.id }, (list.adapter as AlbumAdapter).data.drop(1).map { it.id })

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_close).performClick()
        AppHost.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_commit).performClick()
        // Only the add tile is left: one item, and an empty server list.
        AppHost.waitFor { videos().isEmpty() && list.adapter!!.itemCount == 1 }

        // On the private page, "Get verified" lists the host tasks that the page loaded.
        MineSteps.view<DslTabLayout>(activity, R.id.table_layout).getChildAt(1).performClick()
        // Tab 1 of the tab layout is the private page, which holds the verify button.
        MineSteps.go(activity, R.id.btn_start_verify, R.id.anchorQualificationsFragment)
        AppHost.waitFor { MineSteps.shows(activity, "Upload your own avatar") }
    }

    /**
     * Uses a new client for each call; execute() blocks until the whole response arrives.
     */
    private fun fetch(url: String): ByteArray =
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().body!!.bytes()

    private fun served(url: String): String? =
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().header("Content-Type")

    /**
     * Server-side truth for the asserts, taken independently of what the adapter shows.
     */
    private fun videos(): List<UserVideo> =
        runBlocking { Request.apiService(ApiService::class.java).getUserVideo(1).data!! }
}
