/*
 * Checks the entry fee of a paid live room as a viewer meets it. ticketRoom sets up Tia's room
 * charging 30 coins and Una's free room, signs in a viewer with the given balance, opens Tia's
 * room and waits for the fee prompt. Three tests act on that prompt: one pays, one lacks the coins
 * and one declines, and each checks the balance through LiveKit.coins. The last test reaches the
 * paid room by swiping instead. It then pauses and resumes the screen, reads the engine's private
 * set of playing streams by reflection, and expects it to be empty.
 */
package com.valsalor.live.live

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.home.Browse
import com.valsalor.live.ui.group.WatchLiveActivity
import im.zego.zegoexpress.ZegoExpressEngine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayLiveTest {

    @get:Rule
    val rooms = LiveRooms()

    /**
     * Callers get the room only once the fee prompt shows the 30-coin text, so each test starts
     * from the same open prompt.
     */
    private fun ticketRoom(coins: Int): WatchLiveActivity {
        LiveKit.anchor("Tia").goLive("Tia's show", price = 30)
        LiveKit.anchor("Una").goLive("Una for free")
        val (_, main) = LiveKit.viewer("Payer", coins)
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Tia's show")
        val room = LiveKit.started().get()
        LiveKit.inRoom(room, "Tia")
        AppHost.waitFor { room.findViewById<View>(R.id.live_tick_view).isShown }
        assertEquals("Entering this live room costs 30 coins",
            room.findViewById<TextView>(R.id.tv_need_pay_content).text.toString())
        Browse.pause()
        return room
    }

    @Test
    fun aViewerPaysTheTicketOnceAndWatches() {
        val room = ticketRoom(coins = 100)
        room.findViewById<View>(R.id.sub_sure).performClick()
        AppHost.waitFor { !room.findViewById<View>(R.id.live_tick_view).isShown }
        // 100 coins less the 30-coin fee leaves 70.
        assertEquals(70, LiveKit.coins())
        // Coming back to the room during this live costs nothing more.
        runBlocking {
            // The server now reports this room's price to the viewer as "0", so the one payment
            // covers coming back during the same live.
            assertEquals("0", Browse.api.requestLiveAnchorInfo(room.room!!.live_num).data.room!!.price)
        }
    }

    @Test
    fun aViewerShortOfCoinsForTheTicketIsOfferedARecharge() {
        // 10 coins can't cover the 30-coin fee: confirming brings up the recharge popup, the
        // balance stays 10 and the fee prompt stays shown.
        val room = ticketRoom(coins = 10)
        room.findViewById<View>(R.id.sub_sure).performClick()
        LiveKit.waitForRechargePopup()
        assertEquals(10, LiveKit.coins())
        assertTrue(room.findViewById<View>(R.id.live_tick_view).isShown)
    }

    @Test
    fun aViewerWhoDoesNotPayMovesOnToTheNextRoom() {
        val room = ticketRoom(coins = 100)
        // Declining takes the viewer on to Una's free room with all 100 coins kept.
        room.findViewById<View>(R.id.tv_cancel).performClick()
        LiveKit.inRoom(room, "Una")
        assertEquals(100, LiveKit.coins())
    }

    @Test
    fun aViewerSwipingOntoATicketRoomHearsNoOtherRoomAfterComingBack() {
        // Una goes live first here, so the viewer starts in the free room and reaches Tia's paid
        // room at position 1 by scrolling.
        LiveKit.anchor("Una").goLive("Una for free")
        LiveKit.anchor("Tia").goLive("Tia's show", price = 30)
        val (_, main) = LiveKit.viewer("Payer", 100)
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Una for free")
        val controller = LiveKit.started()
        val room = controller.get()
        LiveKit.inRoom(room, "Una")
        room.findViewById<RecyclerView>(R.id.recycler_anchor).smoothScrollToPosition(1)
        LiveKit.inRoom(room, "Tia")
        AppHost.waitFor { room.findViewById<View>(R.id.live_tick_view).isShown }
        // Pausing and resuming while the fee prompt is up is the case checked: afterwards no
        // stream, Una's included, may still be playing.
        controller.pause().resume()
        Browse.pause()
        // playingStreams is a private field, so it is made accessible and read from the shared
        // engine instance.
        val playing = ZegoExpressEngine::class.java.getDeclaredField("playingStreams").apply { isAccessible = true }
        assertEquals(emptySet<String>(), playing.get(ZegoExpressEngine.getEngine()))
    }
}
