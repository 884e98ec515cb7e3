/*
 * Tests how a viewer gets into live rooms and out again. A room can be found on the live tab, the
 * followed tab, an anchor's profile or a follower's live notice, and entered by tap or by swipe.
 * Each test sets up anchors with LiveKit and drives the viewer's screens under Robolectric. It
 * then checks the server's member count for the live, the IM team's messages and what the screens
 * show. Checks wait through AppHost.waitFor, because the app's network and IM work finish after
 * the taps that start it.
 */
package com.valsalor.live.live

import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.socket.AppSocket
import com.valsalor.live.data.LiveRoomInfo
import com.valsalor.live.ui.group.WatchLiveActivity
import com.valsalor.stubs.ApiSettings
import com.valsalor.live.home.Browse
import com.valsalor.live.mine.openProfile
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class WatchLiveTest {

    @get:Rule
    val rooms = LiveRooms()

    @Test
    fun aViewerFindsTheAnchorsRoomOnTheLiveTabWatchesItAndLeaves() {
        val lana = LiveKit.anchor("Lana")
        val liveNum = lana.goLive("Lana sings")
        LiveKit.joinTeam(lana.nim, liveNum)
        val (viewer, main) = LiveKit.viewer("Vic")
        val page = LiveKit.openLiveTab(main)
        // The tab counts as loaded once its banner is shown with 2 real items.
        AppHost.waitFor {
            val banner = page.view?.findViewById<Banner<*, *>>(R.id.banner)
            banner?.isShown == true && banner.adapter.realCount == 2
        }
        LiveKit.tapRoom(page, "Lana sings")
        val controller = LiveKit.started()
        val room = controller.get()
        LiveKit.inRoom(room, "Lana")
        // The room's cover, blurred, shows under the video.
        AppHost.waitFor { room.findViewById<android.widget.ImageView>(R.id.iv_cover).drawable != null }
        // The viewer is counted, and joined the room's IM team: the anchor has its greeting.
        assertEquals(1, LiveKit.members(liveNum))
        AppHost.waitFor { LiveKit.teamMessages(lana.nim, liveNum).any { it.contains("joined the live room") } }
        Browse.pause()
        room.findViewById<View>(R.id.close).performClick()
        // Close finishes the activity; the controller then runs pause, stop and destroy, which a
        // Robolectric controller does not do by itself.
        assertTrue(room.isFinishing)
        controller.pause().stop().destroy()
        // The server was told: the viewer is no longer counted.
        AppHost.waitFor { LiveKit.members(liveNum) == 0 }
        // Out of the IM team: what it would write there is refused.
        var code = 0
        // Sends as the viewer's IM account ("test" plus its id) to the team it should have left.
        NimServer.runAs("test$viewer") {
            NIMSDK.getMsgService().sendMessage(MessageBuilder.createTextMessage("team$liveNum", SessionTypeEnum.Team, "hi"), false)
                .setCallback(object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) { code = 200 }
                    override fun onFailed(failure: Int) { code = failure }
                    override fun onException(exception: Throwable?) {}
                })
        }
        AppHost.waitFor { code != 0 }
        // The refused send must report code 804.
        assertEquals(804, code)
    }

    @Test
    fun theFollowedTabListsTheRoomsOfFollowedAnchors() {
        val ann = LiveKit.anchor("Ann")
        ann.goLive("Ann talks")
        LiveKit.anchor("Bea").goLive("Bea dances")
        val (_, main) = LiveKit.viewer("Fan")
        // Fan follows only Ann; Bea stays unfollowed.
        runBlocking { Browse.api.attentionUser(ann.id) }
        // The all-rooms list still carries Bea's room.
        assertTrue("Bea dances" in LiveKit.titles(LiveKit.openLiveTab(main), "Ann talks"))
        Browse.textView(main.window.decorView, "Follow")!!.performClick()
        // On the followed list only Ann's room is left.
        assertEquals(listOf("Ann talks"), LiveKit.titles(LiveKit.openLiveTab(main, followed = true), "Ann talks"))
    }

    @Test
    fun aViewerSwipesToTheNextRoom() {
        val first = LiveKit.anchor("Ann").goLive("Ann talks")
        val second = LiveKit.anchor("Bea").goLive("Bea dances")
        val (_, main) = LiveKit.viewer("Sam")
        LiveKit.tapRoom(LiveKit.openLiveTab(main), "Ann talks")
        val controller = LiveKit.started()
        val room = controller.get()
        LiveKit.inRoom(room, "Ann")
        room.findViewById<RecyclerView>(R.id.recycler_anchor).smoothScrollToPosition(1)
        LiveKit.inRoom(room, "Bea")
        // The swipe moves the membership: the first room drops to 0 and the second counts 1.
        assertEquals(0, LiveKit.members(first))
        assertEquals(1, LiveKit.members(second))
        // Closing the room the viewer swiped to leaves that room.
        Browse.pause()
        room.findViewById<View>(R.id.close).performClick()
        controller.pause().stop().destroy()
        // Closing must leave the room swiped to, so its count returns to 0.
        AppHost.waitFor { LiveKit.members(second) == 0 }
    }

    @Test
    fun aRoomWhoseLiveEndedShowsTheAnchorToFollow() {
        val ann = LiveKit.anchor("Ann")
        val liveNum = ann.goLive("Ann talks")
        val (viewer, main) = LiveKit.viewer("Late")
        val page = LiveKit.openLiveTab(main)
        LiveKit.titles(page, "Ann talks")
        // Ann ends the live after the list has loaded, so the tap opens a room that is already
        // over.
        ann.stop(liveNum)
        LiveKit.tapRoom(page, "Ann talks")
        val room = LiveKit.started().get()
        val over = Browse.waitForText({ room.window.decorView }, "The live has ended")
        val finished = Browse.row(over)
        assertEquals("Ann", finished.findViewById<TextView>(R.id.tv_anchor_name).text.toString())
        // The room list, the ended live's anchor in it, goes on to a new room screen (the system parcels it).
        val rooms = WatchLiveActivity::class.java.getDeclaredField("anchorInfoList").apply { isAccessible = true }.get(room)
        WatchLiveActivity.joinRoom(room, 0, 1, rooms as List<LiveRoomInfo>)
        // Writing the next screen's extras into a Parcel throws if the list can't be parcelled,
        // which fails the test.
        Parcel.obtain().writeBundle(shadowOf(room).nextStartedActivity.extras)
        Browse.pause()
        finished.findViewById<View>(R.id.tv_follow).performClick()
        AppHost.waitFor { runBlocking { Browse.api.getOtherUserDetailInfo(ann.id).data.attention_status } == 1 }
        // The viewer never became a member of the ended live.
        assertEquals(0, LiveKit.members(liveNum))
        assertTrue(viewer > 0)
    }

    @Test
    fun aViewerEntersTheRoomOfALiveAnchorFromItsProfile() {
        val liveNum = LiveKit.anchor("Pia").goLive("Pia paints")
        val (_, main) = LiveKit.viewer("Guest")
        val profile = openProfile(main, "Pia")
        Browse.pause()
        // The profile's live button enters Pia's room directly, and the viewer counts as her 1
        // member.
        profile.requireView().findViewById<View>(R.id.btn_live).performClick()
        LiveKit.inRoom(LiveKit.started().get(), "Pia")
        assertEquals(1, LiveKit.members(liveNum))
    }

    @Test
    fun aFollowerIsToldThatTheAnchorIsLiveAndJoins() {
        val ann = LiveKit.anchor("Ann")
        val bob = LiveKit.anchor("Bob")
        val (viewer, _) = LiveKit.viewer("Fan")
        runBlocking { Browse.api.attentionUser(ann.id); Browse.api.attentionUser(bob.id) }
        // No anchor goes live until the app socket is connected and ApiSettings.send reports true
        // for this viewer.
        AppHost.waitFor { AppSocket.isConnect() && ApiSettings.send(viewer, 10, null) }
        // The main screen's tabs, alive from the start, animate: here frames come with the clock, so the
        // notice's five seconds don't pass in one chain of frames before the test looks.
        ShadowChoreographer.setPaused(true)
        ann.goLive()
        Browse.pause()
        Browse.waitForPopupText("Ann")
        // Untapped, Ann's notice closes itself; Bob's, later, shows all the same.
        AppHost.waitFor { Browse.popups().none { it.findViewById<View>(R.id.fl_root) != null } }
        bob.goLive()
        Browse.pause()
        Browse.waitForPopupText("Bob")
        Browse.popups().firstNotNullOf { it.findViewById<View>(R.id.fl_root) }.performClick()
        // Frames run again and the app idles, so the tap's navigation into Bob's room can finish.
        ShadowChoreographer.setPaused(false)
        AppHost.idle()
        LiveKit.inRoom(LiveKit.started().get(), "Bob")
    }
}
