/*
 * Drives the album manager that is reached from the Mine tab's profile under Robolectric. The
 * first test adds two public photos, drags them into a new order, deletes one and checks what the
 * profile shows. The other two tests cover the private tab: a user who is not a certified anchor
 * is refused and sent to verification, while a certified anchor sees no verification prompt.
 * Photos are added by tapping row 0 of the list and picking a file made in the rule's directory.
 * The server's state is read back through photos, with 1 passed in the public test and 2 in the
 * private one.
 */
package com.valsalor.live.mine

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.valsalor.live.AppHost
import com.valsalor.live.MainActivity
import com.valsalor.live.R
import com.valsalor.live.api.ApiService
import com.valsalor.live.common.net.Request
import com.valsalor.live.data.UserPhoto
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.mine.adapter.AlbumAdapter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlbumTest {

    @get:Rule
    val tmp = UploadsHere()

    @Test
    fun addsReordersAndDeletesPublicPhotos() {
        // Signs in a regular user with gender 2.
        MineSteps.signIn("album@example.com", "Bea", gender = 2)
        val activity = openAlbum("Bea")
        val list = MineSteps.view<RecyclerView>(activity, R.id.rv_photo)

        addPhoto(list, "red.jpg", Color.RED)
        addPhoto(list, "blue.jpg", Color.BLUE)
        val (red, blue) = photos(1)
        // Three items: row 0 is the add slot, followed by the two photos.
        assertEquals(3, list.adapter!!.itemCount)

        // The user drags the second photo onto the first place.
        drag(list, 2, 1)
        // Adapter position 2 dropped on position 1 swaps the two photos on the server, because of
        // the add slot's offset.
        AppHost.waitFor { photos(1).map { it.id } == listOf(blue.id, red.id) }

        // Deleting the first photo (now the blue one), confirmed in the dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_close).performClick()
        AppHost.idle()
        // Confirms in the newest dialog Robolectric has seen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_commit).performClick()
        AppHost.waitFor { photos(1).map { it.id } == listOf(red.id) }
        // The add slot and the red photo are left.
        AppHost.waitFor { list.adapter!!.itemCount == 2 }

        // The profile shows what is left.
        MineSteps.go(activity, R.id.common_back, R.id.mineIndexFragment)
        val gallery = MineSteps.view<RecyclerView>(activity, R.id.rv_photo)
        // The profile gallery has no add slot, so one item means one photo.
        AppHost.waitFor { gallery.adapter!!.itemCount == 1 }
    }

    @Test
    fun privatePhotosAreRefusedUntilTheUserIsACertifiedAnchor() {
        MineSteps.signIn("private@example.com", "Cid", gender = 1)
        val activity = openAlbum("Cid")
        // The second tab is the private album.
        MineSteps.view<DslTabLayout>(activity, R.id.table_layout).getChildAt(1).performClick()
        AppHost.waitFor { activity.findViewById<View>(R.id.btn_start_verify)?.isShown == true }
        val list = MineSteps.view<RecyclerView>(activity, R.id.rv_photo)

        addPhoto(list, "secret.jpg", Color.GREEN)
        // The upload reached the storage, but the server refuses the photo: its placeholder goes.
        assertTrue(tmp.cos.walk().any { it.isFile })
        // Only the add slot is left after the refused placeholder is removed.
        assertEquals(1, list.adapter!!.itemCount)
        // The server holds no private photo.
        assertTrue(photos(2).isEmpty())

        // "Get verified" lists the host tasks that the page loaded.
        MineSteps.go(activity, R.id.btn_start_verify, R.id.anchorQualificationsFragment)
        // Passes once the qualification page shows the avatar task it loaded.
        AppHost.waitFor { MineSteps.shows(activity, "Upload your own avatar") }
    }

    @Test
    fun aCertifiedAnchorIsNotAskedToVerify() {
        val email = Browse.email("Ann")
        Browse.anchor("Ann", email = email)
        Browse.signIn(email)
        val activity = openAlbum("Ann")
        MineSteps.view<DslTabLayout>(activity, R.id.table_layout).getChildAt(1).performClick()
        // The private page shows, with its list loaded.
        MineSteps.view<View>(activity, R.id.tv_des)
        val list = MineSteps.view<RecyclerView>(activity, R.id.rv_photo)
        // At least one item; with no photos that is just the add slot.
        AppHost.waitFor { list.adapter!!.itemCount >= 1 }
        // Neither the tip nor the verify button shows for a certified anchor.
        assertFalse(activity.findViewById<View>(R.id.tv_verify_tips).isShown)
        assertFalse(activity.findViewById<View>(R.id.btn_start_verify).isShown)
    }

    /**
     * Starts the app, goes through the Mine tab and the named user's profile, and opens the album
     * manager.
     */
    private fun openAlbum(name: String): MainActivity {
        val activity = MineSteps.start()
        MineSteps.openMineTab(activity)
        MineSteps.openProfile(activity, name)
        MineSteps.go(activity, R.id.tv_album, R.id.albumManageFragment)
        return activity
    }

    private fun addPhoto(list: RecyclerView, name: String, color: Int) {
        // Row 0 is the add slot that opens the picker.
        MineSteps.clickRow(list, 0)
        MineSteps.pick(MineSteps.photo(tmp.root, name, color))
        // The photo shows as uploading until the server has taken it (or refused it).
        AppHost.waitFor { (list.adapter as AlbumAdapter).data.none { it.isUpload } }
    }

    /** Drags row [from] over row [to] as ItemTouchHelper reports a drag to its callback. */
    private fun drag(list: RecyclerView, from: Int, to: Int) {
        // An attached ItemTouchHelper is kept among the list's item decorations, so exactly one
        // must be found there.
        val helper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }
            .filterIsInstance<ItemTouchHelper>().single()
        // Reads the helper's private callback through reflection.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(helper) as ItemTouchHelper.Callback
        val moving = list.findViewHolderForAdapterPosition(from)!!
        val target = list.findViewHolderForAdapterPosition(to)!!
        // Checks the drop as the helper would before calling onMove.
        assertTrue(callback.canDropOver(list, moving, target))
        callback.onMove(list, moving, target)
        // Lets the reorder request run.
        AppHost.idle()
    }

    /**
     * Reads the signed-in user's photos from the API; which list is returned depends on the
     * argument.
     */
    private fun photos(secret: Int): List<UserPhoto> =
        runBlocking { Request.apiService(ApiService::class.java).getUserPhoto(secret).data!! }
}
