/*
 * Drives the chat screen end to end under Robolectric, with each test acting as a user would and
 * checking both the rows on screen and the IM history read back through history. Each test first
 * creates its accounts, usually a peer through MessageKit.signUp and the app's user through
 * anchorSignsIn, and signs the app's user in last. The peer then writes through NimServer.runAs so
 * that a conversation exists before openChat clicks the first conversation row. From there the
 * test works on the chat's views and waits with AppHost.waitFor for the server and the list to
 * agree. tearDown clears the shared IM server, signalling and talk state after every test so none
 * of it reaches the next one.
 */
package com.valsalor.live.message

import android.graphics.drawable.AnimationDrawable
import android.Manifest
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.valsalor.live.AppHost
import com.valsalor.live.call.CallSteps
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.common.popup.Gift2Dialog
import com.valsalor.live.data.User
import com.valsalor.live.home.Browse
import com.valsalor.live.MainActivity
import com.valsalor.live.message.MessageKit.nim
import com.valsalor.live.mine.MineSteps
import com.valsalor.live.mine.UploadsHere
import com.valsalor.live.R
import com.valsalor.live.signin.SignInSteps
import com.valsalor.live.talk.TalkHelper
import com.valsalor.live.ui.chat.audioplayer.MessageAudioControl
import com.valsalor.live.ui.chat.ChatFragment
import com.valsalor.live.ui.chat.ChatMassageAdapter
import com.valsalor.live.ui.message.conversation.ConversationFragment
import com.valsalor.live.ui.vip.BottomVIPBuyFragment
import com.valsalor.live.ui.web.WebActivity
import com.valsalor.live.wallet.WalletSteps
import com.valsalor.netease.signalling.SignalLingHelper
import com.valsalor.stubs.ApiServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * Its root directory holds the files the tests pick as picture, video and voice uploads.
     */
    @get:Rule
    val tmp = UploadsHere()

    @After
    fun tearDown() {
        // Resets the in-process IM server so accounts and messages from one test are not seen by
        // the next.
        NimServer.reset()
        // The call placed from a chat outlives the test's App.
        SignalLingHelper.destroy()
        // The talk status is cleared as well, because the video call test leaves a call started
        // from the chat.
        TalkHelper.instance.clearTalkStatus()
    }

    @Test
    fun anAnchorAnswersAUserAndSeesTheReply() {
        val bob = MessageKit.signUp("Bob")
        // Alice is an anchor, so she can send text; the last test shows that a user who is neither
        // VIP nor anchor gets the VIP sheet instead.
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "Hello Alice")
        val activity = openChat()
        val list = MineSteps.view<RecyclerView>(activity, R.id.common_chat_list)
        // MessageKit.rows measures and lays the list out at 1080x1920 on every poll, so rows
        // appear without a real window.
        AppHost.waitFor { MessageKit.rows(list).flatten().contains("Hello Alice") }

        // An empty text is not sent.
        MineSteps.click(activity, R.id.common_send_message)
        // The toast text is compared exactly, so changing the string resource breaks this check.
        assertEquals("Message cannot be empty", SignInSteps.lastToast())
        MineSteps.view<EditText>(activity, R.id.common_message_input).setText("Hi Bob")
        MineSteps.click(activity, R.id.common_send_message)
        // history(bob, alice) reads Bob's side, so this proves the reply reached his account and
        // came after his own message.
        AppHost.waitFor { history(bob, alice).map { it.content } == listOf("Hello Alice", "Hi Bob") }
        MessageKit.write(bob, alice, "How are you?")
        AppHost.waitFor { MessageKit.rows(list).flatten().contains("How are you?") }
        // The user's own bubble sits on the right, the other user's on the left.
        val bubbleLeft = { text: String ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { text in AppHost.texts(it) }
                .findViewById<View>(R.id.common_message_container).let { IntArray(2).apply(it::getLocationInWindow)[0] }
        }
        // A larger x means further right: Alice's own "Hi Bob" must lie right of Bob's "How are
        // you?".
        assertTrue(bubbleLeft("Hi Bob") > bubbleLeft("How are you?"))
    }

    @Test
    fun sendsAnEmojiAPictureAVideoAndAVoiceMessage() {
        val bob = MessageKit.signUp("Bob")
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "Hello Alice")
        val activity = openChat()

        MineSteps.click(activity, R.id.action_emoji)
        // The emoji picker opens as a popup; Browse.popup returns it, and its list fills
        // asynchronously, hence the wait for children.
        val emojis = Browse.popup()!!.findViewById<RecyclerView>(R.id.rv_emoji)
        AppHost.waitFor { emojis.childCount > 0 }
        emojis.getChildAt(0).performClick()
        // Only the content string of the first emoji's message is checked, compared exactly.
        AppHost.waitFor { history(bob, alice).lastOrNull()?.content == "[1]" }

        MineSteps.click(activity, R.id.common_action_image)
        // The photo file is made in the rule's directory and handed to the picker as if the user
        // chose it.
        MineSteps.pick(MineSteps.photo(tmp.root, "me.jpg"))
        AppHost.waitFor { history(bob, alice).last().msgType == MsgTypeEnum.image }
        MineSteps.click(activity, R.id.common_action_image)
        // 2048 bytes with an explicit video/mp4 MIME type; only the type decides that it goes out
        // as a video message.
        MineSteps.pick(File(tmp.root, "clip.mp4").apply { writeBytes(ByteArray(2048)) }, mimeType = "video/mp4")
        AppHost.waitFor { history(bob, alice).last().msgType == MsgTypeEnum.video }

        // Voice: the user switches to voice input and holds the button for two seconds.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Switches the input bar from text to the hold-to-talk button.
        MineSteps.click(activity, R.id.common_mode)
        val hold = MineSteps.view<View>(activity, R.id.common_voice_input)
        touch(hold, MotionEvent.ACTION_DOWN)
        // Advances the main looper clock by two seconds between DOWN and UP; this elapsed time
        // becomes the recorded duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(hold, MotionEvent.ACTION_UP)
        AppHost.waitFor { history(bob, alice).last().msgType == MsgTypeEnum.audio }
        val voice = history(bob, alice).last().attachment as AudioAttachment
        // The window is 2000 to 2500 ms, leaving room for the time the idle calls in touch add
        // around the two-second hold.
        assertTrue(voice.duration in 2000..2500)
        // The expected list implies that the image, video and audio messages carry no content, so
        // mapNotNull keeps only the two texts.
        assertEquals(listOf("Hello Alice", "[1]"), history(bob, alice).mapNotNull { it.content })
    }

    @Test
    fun aReceivedVoiceMessageIsPlayedOnATap() {
        val bob = MessageKit.signUp("Bob")
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "Listen")
        val activity = openChat()
        val list = MineSteps.view<RecyclerView>(activity, R.id.common_chat_list)
        AppHost.waitFor { MessageKit.rows(list).isNotEmpty() }
        // A 64-byte file is enough, because the player's reported duration comes from the shadow
        // below and not from the bytes.
        val clip = File(tmp.root, "voice.aac").apply { writeBytes(ByteArray(64)) }
        // A device with its storage mounted, and a player that knows the clip lasts 3 s.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Every MediaPlayer in the test now reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // Bob sends the clip as his own IM account, declared as 3000 ms long.
        NimServer.runAs(nim(bob)) {
            NIMSDK.getMsgService().sendMessage(MessageBuilder.createAudioMessage(nim(alice), SessionTypeEnum.P2P, clip, 3000), false)
        }
        var row: View? = null
        // Position 1 is the voice row, because position 0 is the earlier "Listen" text; rows is
        // called first so that view holders are laid out.
        AppHost.waitFor { MessageKit.rows(list); row = list.findViewHolderForAdapterPosition(1)?.itemView; row?.findViewById<View>(R.id.voice_content) != null }
        // A received, unplayed voice message shows its unread marker.
        assertTrue(row!!.findViewById<View>(R.id.unread).isShown)
        row!!.findViewById<View>(R.id.voice_content).performClick()
        AppHost.idle()
        val player = MessageAudioControl.getInstance(activity)
        // Played after the tap's delay: the icon animates while it plays.
        AppHost.waitFor { row!!.findViewById<ImageView>(R.id.iv_voice).drawable is AnimationDrawable }
        assertTrue(player.isPlayingAudio)
        // history(alice, bob) is Alice's side; playing the clip marks Bob's voice message as read
        // there.
        assertEquals(MsgStatusEnum.read, history(alice, bob).last().status)
        // Four seconds is past the 3 s clip, so playback finishes and the player reports that it
        // is no longer playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(player.isPlayingAudio)
        assertFalse(row!!.findViewById<ImageView>(R.id.iv_voice).drawable is AnimationDrawable)
    }

    @Test
    fun olderMessagesLoadWhenTheListIsScrolledToTheTop() {
        val bob = MessageKit.signUp("Bob")
        val alice = anchorSignsIn("Alice")
        (1..35).forEach { MessageKit.write(bob, alice, "m$it") }
        val activity = openChat()
        val list = MineSteps.view<RecyclerView>(activity, R.id.common_chat_list)
        val shown = { (list.adapter as ChatMassageAdapter).data.map { it.content } }
        // A page of the 30 newest, the newest in view.
        AppHost.waitFor { shown().size == 30 }
        // The first page holds the 30 newest, m6 to m35, because 35 − 30 + 1 = 6.
        assertEquals("m6", shown().first())
        // Position 29 is m35, the last of 30 items, so the list opens scrolled to the newest.
        assertEquals(29, (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
        // Reaching position 0 is what makes the chat load the older page.
        list.scrollToPosition(0)
        AppHost.waitFor { shown().size == 35 }
        // The five older messages go in front, so the adapter holds m1 to m35 in order.
        assertEquals((1..35).map { "m$it" }, shown())
    }

    @Test
    fun aMessageFromAnotherCountryIsShownTranslated() {
        // Auto-translation on, as set by default (the setting is kept in a store that outlives a test).
        AccountHelper.autoTranslation = true
        // Bob's profile country is ES, not the default US; this is what makes his text count as
        // foreign.
        val bob = MessageKit.signUp("Bob", country = "ES")
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "hola amigo")
        val activity = openChat()
        val list = MineSteps.view<RecyclerView>(activity, R.id.common_chat_list)
        // The single row shows the time label, the original text and the translation, in that
        // order.
        AppHost.waitFor { MessageKit.rows(list) == listOf(listOf("Just now", "hola amigo", "hello friend")) }
        // Kept with the message: shown again without asking.
        assertEquals("hello friend", history(alice, bob).single().localExtension!!["translatedText"])
    }

    @Test
    fun aGiftIsPaidWithCoinsAndArrivesAsAGiftMessage() {
        val bob = MessageKit.signUp("Bob")
        val alice = anchorSignsIn("Alice")
        // Alice gets 100 coins before opening the chat, so the first gift can be paid.
        ApiServer.addCoins(alice.id, 100)
        MessageKit.write(bob, alice, "Hello Alice")
        val activity = openChat()
        sendGift(activity)
        AppHost.waitFor { history(bob, alice).last().msgType == MsgTypeEnum.custom }
        // The custom message's raw attachment string names the gift event.
        assertTrue(history(bob, alice).last().attachStr.contains("SEND_GIFT"))
        // 99 left from 100 means the gift the panel offers first costs one coin.
        assertEquals(99, runBlocking { MessageKit.api.getUserInfo().data!!.gold_num_int })
        val list = MineSteps.view<RecyclerView>(activity, R.id.common_chat_list)
        // The newest row shows the gift message with its count.
        AppHost.waitFor { MessageKit.rows(list).last() == listOf("I sent you a gift", "x1") }
    }

    @Test
    fun aGiftWithoutCoinsAsksForARecharge() {
        val bob = MessageKit.signUp("Bob")
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "Hello Alice")
        val activity = openChat()
        // Alice has no coins added here, so the same gift tap cannot be paid.
        sendGift(activity)
        // The quick recharge goods show.
        AppHost.waitFor { Browse.popups().any { it.findViewById<View>(R.id.rv_recharge) != null } }
        // Nothing reaches Bob: his history still holds only his own greeting.
        assertEquals(listOf("Hello Alice"), history(bob, alice).map { it.content })
    }

    @Test
    fun theCallButtonCallsTheOtherUser() {
        // Bob is made through CallSteps with 600 coins.
        val bob = CallSteps.user("Bob", coins = 600)
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "Call me")
        val activity = openChat()
        // Once the chat has loaded Bob's profile.
        AppHost.waitFor { ChatFragment.otherUser?.id == bob.id }
        MineSteps.click(activity, R.id.action_video_call)
        // get() returns the call activity that the tap started.
        val call = CallSteps.callScreen(activity).get()
        // The call screen shows the callee's name once it has loaded.
        AppHost.waitFor { AppHost.texts(call.window.decorView).contains("Bob") }
        // The invitation reaches Bob's phone.
        CallSteps.signal<InvitedEvent>(bob)
    }

    @Test
    fun aChatGiftFromAUserWhoseVipRanOutOpensTheVipSheet() {
        val bob = MessageKit.signUp("Bob")
        // Carol is signed in through Browse without being made an anchor.
        val carol = Browse.signIn(Browse.email("carol"), "Carol")
        // She has coins, so the VIP sheet cannot come from a lack of coins.
        ApiServer.addCoins(carol.id, 100)
        MessageKit.write(bob, carol, "Hello Carol")
        val activity = openChat()
        // The app still holds the profile from when Carol was a VIP.
        AccountHelper.setUserInfo(AccountHelper.getUserInfo()!!.copy(vip = 1))
        sendGift(activity)
        // The gift tap opens the VIP sheet instead of the gift being sent.
        AppHost.waitFor { Browse.fragment<BottomVIPBuyFragment>(activity.supportFragmentManager) != null }
        assertEquals(listOf("Hello Carol"), history(bob, carol).map { it.content })
        // The server balance is still 100, so no coin was spent.
        assertEquals(100, runBlocking { MessageKit.api.getUserInfo().data!!.gold_num_int })
    }

    @Test
    fun theReportButtonFilesAComplaint() {
        val bob = MessageKit.signUp("Bob")
        val alice = anchorSignsIn("Alice")
        MessageKit.write(bob, alice, "Hello Alice")
        val activity = openChat()
        // The title bar's right icon opens the report reasons.
        MineSteps.click(activity, R.id.common_right_iv)
        // Browse.row climbs from the "Fraud" text to its row, so the tap lands on the clickable
        // item.
        Browse.row(Browse.waitForPopupText("Fraud")).performClick()
        Browse.pause()
        // A lambda, so each call looks again and returns null once the report popup is gone.
        val report = { Browse.popups().firstOrNull { it.findViewById<View>(R.id.mb_submit) != null } }
        report()!!.findViewById<View>(R.id.mb_submit).performClick()
        // Sent: the popup closes (the anchor's tip bar stays) and the server's answer shows.
        AppHost.waitFor { report() == null && SignInSteps.lastToast() == "success" }
    }

    @Test
    fun aUserWhoIsNeitherVipNorAnchorGetsTheVipSheetInsteadOfSendingAndSendsOnceVipIsPaid() {
        val bob = MessageKit.signUp("Bob")
        val carol = Browse.signIn(Browse.email("carol"), "Carol")
        MessageKit.write(bob, carol, "Hello Carol")
        val activity = openChat()
        // Carol is neither VIP nor anchor, so this text must not go out yet.
        MineSteps.view<EditText>(activity, R.id.common_message_input).setText("Hi Bob")
        MineSteps.click(activity, R.id.common_send_message)
        var buy: View? = null
        // Each poll finds the sheet again and keeps its buy button; waiting stops once the button
        // is shown.
        AppHost.waitFor { buy = Browse.fragment<BottomVIPBuyFragment>(activity.supportFragmentManager)?.view?.findViewById(R.id.tv_sub_vip); buy?.isShown == true }
        // Nothing was sent while the sheet was open.
        assertEquals(listOf("Hello Carol"), history(bob, carol).map { it.content })

        // Paid on the web pay page: the same chat, no other tab opened, sends the text without the sheet.
        WalletSteps.tap(buy!!)
        // Pays on the web page that the buy tap started.
        WalletSteps.payOnPage(WalletSteps.started(activity, WebActivity::class.java))
        AppHost.waitFor { AccountHelper.isVip() }
        // The text typed earlier is still in the input, so a second tap on send sends it.
        MineSteps.click(activity, R.id.common_send_message)
        AppHost.waitFor { history(bob, carol).map { it.content } == listOf("Hello Carol", "Hi Bob") }
        // No sheet opens now that the user is VIP.
        assertEquals(null, Browse.fragment<BottomVIPBuyFragment>(activity.supportFragmentManager))
    }

    /** Opens the gift panel and sends the gift it offers first. */
    private fun sendGift(activity: MainActivity) {
        MineSteps.click(activity, R.id.action_gift)
        val dialog = Browse.waitForFragment<Gift2Dialog>(activity)
        val send = dialog.requireView().findViewById<View>(R.id.send)
        // The gift list fills asynchronously; send is only tapped once it is shown.
        AppHost.waitFor { send.isShown }
        send.performClick()
        // Lets the gift request and its answer run before the caller checks.
        AppHost.idle()
    }

    private fun touch(view: View, action: Int) {
        // Screen coordinates of the view's top-left corner, filled into a two-slot array.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        // The event lands in the centre of the view, half its width and half its height from that
        // corner.
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // Down time and event time are both now, with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        // Runs queued main-thread work so the recorder reacts to each event before the next step.
        AppHost.idle()
    }

    /**
     * Makes an anchor account with a fresh email, then signs in with the same email, leaving the
     * app signed in as that anchor.
     */
    private fun anchorSignsIn(name: String): User =
        Browse.email(name).let { Browse.anchor(name, email = it); Browse.signIn(it) }

    /** Opens the Message tab and the first conversation there. */
    private fun openChat(): MainActivity {
        val (activity, _) = MessageKit.openMessages()
        val list = MessageKit.list(MessageKit.find<ConversationFragment>(activity)!!, R.id.rv_conversation)
        // The conversation list loads asynchronously; openChat needs at least one row, so a
        // message must exist first.
        AppHost.waitFor { MessageKit.rows(list).isNotEmpty() }
        list.getChildAt(0).performClick()
        // Returns only once the chat screen is showing.
        Browse.waitForScreen<ChatFragment>(activity)
        return activity
    }

    /** [of]'s messages with [with], oldest first, as the IM keeps them. */
    private fun history(of: User, with: User): List<IMMessage> {
        // Stays empty if the callback never runs.
        var found: List<IMMessage> = emptyList()
        NimServer.runAs(nim(of)) {
            // An empty P2P message at time 0 anchors the query; QUERY_OLD with limit 100 returns
            // up to 100 messages of the conversation.
            NIMSDK.getMsgService().queryMessageListEx(MessageBuilder.createEmptyMessage(nim(with), SessionTypeEnum.P2P, 0),
                QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    found = result.orEmpty()
                }
            })
        }
        // The callback may run later on the main looper, so idling first lets it fill found before
        // the list is returned.
        AppHost.idle()
        return found
    }
}
