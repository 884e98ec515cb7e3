/*
 * Robolectric tests of gifts in a watched live room. LiveKit opens an anchor's room and signs a
 * viewer in on this phone with some coins. The viewer then taps the room on the Live tab and gets
 * a WatchLiveActivity run by its own controller. pick and send work through the gift dialog as a
 * user would, with a pause before each tap. Results are checked on the room's gift panel, in the
 * viewer's coins from the API, in the anchor's IM team history and in the room ranks. The
 * LiveRooms rule ends rooms, IM, the socket and the sign-in after each test.
 */
package com.valsalor.live.live

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.gift.LiveGiftItemView
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.netease.attachments.GiftAttachment
import com.valsalor.netease.attachments.model.MsgGift
import com.valsalor.stubs.ApiLive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftTest {

    @get:Rule
    val rooms = LiveRooms()

    @After
    fun noLuck() {
        // System properties last for the whole JVM. Without this, the chance set by the lucky test
        // would stay for every test run after it.
        System.clearProperty("api.lucky.chance")
    }

    /** Opens the gift panel of the room, on its page [page] (0: gifts, 1: bag), and taps the cell showing [cell]. */
    private fun pick(room: WatchLiveActivity, page: Int, cell: String): Gift2Dialog {
        // Pauses so the tap gets past the app's one-second tap guard.
        Browse.pause()
        room.findViewById<View>(R.id.iv_send_gift).performClick()
        var dialog: Gift2Dialog? = null
        AppHost.waitFor {
            // The dialog is found by its fragment tag. getOrNull avoids an index error while the
            // panel list is still empty, and the wait goes on until the wanted page has a view.
            dialog = room.supportFragmentManager.findFragmentByTag("liveGiftDialog") as Gift2Dialog?
            dialog?.giftPanelList?.getOrNull(page)?.view != null
        }
        // The dialog opens on page 0, so only the bag page needs the pager moved.
        if (page > 0) dialog!!.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager2_panel).currentItem = page
        var found: TextView? = null
        AppHost.waitFor {
            // Cells are found by the text they show, such as a price of "10" or a bag count of
            // "2". The tap goes to the whole list row that holds that text.
            found = Browse.textView(dialog!!.giftPanelList[page].requireView(), cell)
            found != null
        }
        Browse.row(found!!).performClick()
        return dialog!!
    }

    private fun send(dialog: Gift2Dialog) {
        Browse.pause()
        dialog.requireView().findViewById<View>(R.id.send).performClick()
    }

    private fun giftsShown(room: WatchLiveActivity): List<LiveGiftItemView> {
        val panel = room.findViewById<View>(R.id.gift_panel) as android.view.ViewGroup
        // Walks every descendant of the gift panel, the panel included, since gift views may be
        // nested at any depth.
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        return all(panel).filterIsInstance<LiveGiftItemView>()
    }

    @Test
    fun aViewerSendsAGiftThatTakesCoinsAndReachesTheAnchor() {
        val lana = LiveKit.anchor("Lana")
        val liveNum = lana.goLive("Lana sings")
        // The anchor's IM account joins the room's team, so teamMessages can read the gift message
        // later.
        LiveKit.joinTeam(lana.nim, liveNum)
        val (_, main) = LiveKit.viewer("Vic", coins = 100)
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Lana sings")
        val room = LiveKit.started().get()
        LiveKit.inRoom(room, "Lana")
        // The Heart costs 10 coins.
        send(pick(room, 0, "10"))
        AppHost.waitFor { giftsShown(room).isNotEmpty() }
        // 100 coins minus the 10-coin Heart leaves 90.
        assertEquals(90, LiveKit.coins())
        AppHost.waitFor { LiveKit.teamMessages(lana.nim, liveNum).any { it.contains("SEND_GIFT") } }
        runBlocking {
            assertEquals("10", Browse.api.requestLiveRoomRanks(20, 1, liveNum).data.list.single().gold_nums)
            // Both rank calls list the viewer as their only entry, with the 10 coins sent.
            assertEquals(10, Browse.api.requestLiveRoomRank(0).data.ranking!!.single().gold_nums)
        }
    }

    @Test
    fun aGiftFromTheBagCostsNoCoins() {
        val liveNum = LiveKit.anchor("Lana").goLive("Lana sings")
        val (viewer, main) = LiveKit.viewer("Bag", coins = 5)
        // Gifts are put straight into the viewer's bag. The cell is picked below by its count
        // text, "2".
        ApiLive.addBagGift(viewer, 3, 2)
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Lana sings")
        val room = LiveKit.started().get()
        LiveKit.inRoom(room, "Lana")
        // The bag page shows the two Kisses (50 coins each).
        send(pick(room, 1, "2"))
        // Sending one gift from the bag drops its count from 2 to 1. The API is polled until it
        // shows that.
        AppHost.waitFor { runBlocking { Browse.api.getUserPackageGift().data.single().gift_num } == 1 }
        // The coins stay at the 5 the viewer started with.
        assertEquals(5, LiveKit.coins())
        assertTrue(LiveKit.members(liveNum) == 1)
    }

    @Test
    fun aLuckyGiftThatWinsShowsTheWin() {
        // Set before the room opens, so the lucky gift played below wins. noLuck clears it again.
        System.setProperty("api.lucky.chance", "1")
        LiveKit.anchor("Lana").goLive("Lana sings")
        val (_, main) = LiveKit.viewer("Lucky", coins = 100)
        val page = LiveKit.openLiveTab(main)
        LiveKit.tapRoom(page, "Lana sings")
        // The controller is kept so the room screen can later be driven through its lifecycle, as
        // leaving it would.
        val controller = LiveKit.started()
        val room = controller.get()
        LiveKit.inRoom(room, "Lana")
        // The Lucky Clover costs 5 coins and wins five times that.
        val lucky = room.findViewById<RecyclerView>(R.id.luckGiftUIKit)
        AppHost.waitFor { lucky.findViewHolderForAdapterPosition(0) != null }
        lucky.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The win is 5 coins times five, which is 25.
        Browse.waitForPopupText("+ 25")
        // The balance goes from 100, minus the 5-coin gift, plus the 25 won, to 120.
        assertEquals(120, LiveKit.coins())
        // Back on the Live tab, its strip shows the win (five times, in Lana's room), and a tap opens that room.
        Browse.pause()
        room.findViewById<View>(R.id.close).performClick()
        controller.pause().stop().destroy()
        var strip: ViewFlipper? = null
        AppHost.waitFor {
            // Called on each poll to measure and lay out the room list again while waiting for the
            // strip.
            LiveKit.titles(page, "Lana sings")
            strip = page.requireView().findViewById(R.id.view_flipper)
            strip?.let { Browse.textView(it, "5 times") } != null
        }
        Browse.pause()
        strip!!.currentView.performClick()
        // The strip's tap starts a new room screen, which must show Lana's room.
        LiveKit.inRoom(LiveKit.started().get(), "Lana")
    }

    @Test
    fun aGiftAnotherViewerSendsFliesIn() {
        val liveNum = LiveKit.anchor("Lana").goLive("Lana sings")
        // This second account is used only as the IM sender of the gift.
        val other = LiveKit.anchor("Other")
        LiveKit.joinTeam(other.nim, liveNum)
        val (_, main) = LiveKit.viewer("Vic")
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Lana sings")
        val room = LiveKit.started().get()
        LiveKit.inRoom(room, "Lana")
        // Waits until the room screen knows its IM team, so the message below arrives after the
        // room is listening.
        AppHost.waitFor { room.mViewModel.teamRoomId == "team$liveNum" }
        NimServer.runAs(other.nim) {
            NIMSDK.getMsgService().sendMessage(MessageBuilder.createCustomMessage("team$liveNum", SessionTypeEnum.Team,
                GiftAttachment(MsgGift("SEND_GIFT", MsgGift.MyGift(2, 3, 10, "", "")))), false)
        }
        AppHost.waitFor { giftsShown(room).isNotEmpty() }
    }

    @Test
    fun aViewerShortOfCoinsIsOfferedARecharge() {
        LiveKit.anchor("Lana").goLive("Lana sings")
        val (_, main) = LiveKit.viewer("Poor", coins = 5)
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Lana sings")
        val room = LiveKit.started().get()
        LiveKit.inRoom(room, "Lana")
        send(pick(room, 0, "10"))
        LiveKit.waitForRechargePopup()
        assertEquals(5, LiveKit.coins())
    }
}
