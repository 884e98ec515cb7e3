/*
 * Tests the chat, the anchor's card and the audience ranks of a live room as a viewer sees them.
 * The room helper signs in a viewer, taps the room titled with the anchor's name plus " live", and
 * waits until the anchor shows in the room. The chat test types through the room's input and
 * checks each message against two places: the IM team as the anchor sees it, and the view model's
 * message list. The card and rank tests drive popups and then confirm the result through the API,
 * a toast or the room window's text.
 */
package com.valsalor.live.live

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.home.Browse
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.MessageAttachment
import com.valsalor.netease.attachments.MsgText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class RoomChatTest {

    @get:Rule
    val rooms = LiveRooms()

    /**
     * Tests that call goLive() without a title need it to match the "<name> live" text tapped
     * here.
     */
    private fun room(anchor: LiveKit.Anchor, viewer: String): WatchLiveActivity {
        val (_, main) = LiveKit.viewer(viewer)
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "${anchor.name} live")
        val room = LiveKit.started().get()
        LiveKit.inRoom(room, anchor.name)
        return room
    }

    private fun chat(room: WatchLiveActivity): List<String> =
        AppHost.texts(room.findViewById<RecyclerView>(R.id.rv_messages))

    @Test
    fun theViewerAndTheAnchorChatInTheRoom() {
        val lana = LiveKit.anchor("Lana")
        val liveNum = lana.goLive()
        // Lana's IM account joins the room's team, so LiveKit.teamMessages can read what the
        // viewer sends there.
        LiveKit.joinTeam(lana.nim, liveNum)
        val room = room(lana, "Vic")
        // The room's notice is the first line.
        AppHost.waitFor { chat(room).any { it.startsWith("Welcome!") } }
        Browse.pause()
        room.findViewById<View>(R.id.ll_send_msg).performClick()
        val input = room.findViewById<View>(R.id.input_resize_view)
        val said = listOf("Hello Lana", "How are you", "Bye")
        for (text in said) {
            input.findViewById<EditText>(R.id.et_input_msg).setText(text)
            // The app lists its own message after a hop onto an IO thread; with all 64 of them busy (as on
            // a loaded phone), that hop ends after the send returned.
            val busy = CountDownLatch(1)
            repeat(64) { CoroutineScope(Dispatchers.IO).launch { busy.await() } }
            input.findViewById<View>(R.id.iv_send_msg).performClick()
            // Released right after the click, so the blocked IO jobs end and the app's queued hop
            // onto IO can run.
            busy.countDown()
            // The next text is only typed once the team holds this one.
            AppHost.waitFor { LiveKit.teamMessages(lana.nim, liveNum).any { it.contains(text) } }
        }
        NimServer.runAs(lana.nim) {
            // Sent as the anchor: a custom message whose attachment wraps SEND_TEXT and the text,
            // addressed to the team named "team" plus the live number.
            NIMSDK.getMsgService().sendMessage(MessageBuilder.createCustomMessage("team$liveNum", SessionTypeEnum.Team,
                MessageAttachment(MsgText(CustomMsgType.SEND_TEXT.name, MsgText.Content(text = "Welcome Vic")))), false)
        }
        AppHost.waitFor { chat(room).any { it.contains("Welcome Vic") } }
        // Each of the viewer's messages is once in the list its room chat shows, and once at the anchor's.
        Browse.pause()
        // Counts in the view model's message list; a null attachStr becomes an empty string, which
        // contains none of the said texts.
        val listed = room.mViewModel.messageListLiveData.value!!.map { it.attachStr.orEmpty() }
        for (text in said) {
            // Exactly 1, not at least 1, so a message listed twice fails here as well as one that
            // is missing.
            assertEquals(1, listed.count { it.contains(text) })
            assertEquals(1, LiveKit.teamMessages(lana.nim, liveNum).count { it.contains(text) })
        }
    }

    @Test
    fun aViewerFollowsAndReportsTheAnchorFromItsCard() {
        val lana = LiveKit.anchor("Lana")
        lana.goLive()
        val room = room(lana, "Card")
        Browse.pause()
        // The info bar opens the anchor's card, which shows its ID.
        room.findViewById<View>(R.id.cl_info).performClick()
        Browse.waitForPopupText("ID:${lana.id}")
        Browse.pause()
        // Following turns the button into Unfollow, and the server's attention_status for Lana
        // becomes 1.
        Browse.waitForPopupText("Follow").performClick()
        Browse.waitForPopupText("Unfollow")
        AppHost.waitFor { runBlocking { Browse.api.getOtherUserDetailInfo(lana.id).data.attention_status } == 1 }
        Browse.pause()
        Browse.waitForPopupText("Report").performClick()
        Browse.pause()
        // The reason is picked by tapping the row around the "Fraud" text, then sent through
        // whichever popup holds mb_submit; the "success" toast ends the flow.
        Browse.row(Browse.waitForPopupText("Fraud")).performClick()
        Browse.pause()
        Browse.popups().firstNotNullOf { it.findViewById<View>(R.id.mb_submit) }.performClick()
        AppHost.waitFor { SignInSteps.lastToast() == "success" }
    }

    @Test
    fun theRoomsAudienceAndGiftSendersAreListed() {
        val lana = LiveKit.anchor("Lana")
        val liveNum = lana.goLive()
        // Another viewer, on its phone, came in and sent a Kiss (50 coins).
        val ana = LiveKit.anchor("Ana")
        // Ana acts only through API posts, funded with exactly the 50 coins the gift costs.
        com.valsalor.stubs.ApiServer.addCoins(ana.id, 50)
        LiveKit.post(ana.token, "api/v1/liveroom/login", "live_num" to liveNum)
        // The second login's reply is read for the room's live_record, which the gift post needs.
        val record = LiveKit.post(ana.token, "api/v1/liveroom/login", "live_num" to liveNum)["data"].asJsonObject["room"]
            .asJsonObject["live_record"].asString
        LiveKit.post(ana.token, "api/v1/liveroom/sendGift", "live_num" to liveNum, "live_record" to record,
            "gift_id" to 3, "gift_num" to 1)
        val room = room(lana, "Vic")
        // Once the viewer is in, the room's hourly rank reads "No.1" and its bar is shown.
        assertEquals("No.1", room.findViewById<android.widget.TextView>(R.id.tv_hourly_rank).text.toString())
        assertTrue(room.findViewById<View>(R.id.ll_hourly_rank).isShown)
        Browse.pause()
        room.findViewById<View>(R.id.rank_click_cover).performClick()
        // The ranks open over the room (in the room's window).
        val screen = { room.window.decorView }
        Browse.waitForText(screen, "Vic")
        Browse.waitForText(screen, "Ana")
        Browse.waitForText(screen, "Gifts").performClick()
        // The Gifts tab lists Ana's 50-coin gift.
        Browse.waitForText(screen, "50")
    }
}
