/*
 * Drives the Message tab's lists under Robolectric: the conversation list, the fans tab, the tab's
 * menu, the system account's notices and the online dot. Each test signs accounts up through
 * MessageKit; the account signed up last stays signed in, so it is the one the app runs as. Peers
 * write through NimServer.runAs before MessageKit.openMessages launches the app and opens the tab.
 * Rows are read through MessageKit.rows, which lays the list out on every poll, so checks can wait
 * on text. tearDown logs out and resets the IM server so the next test starts from its own
 * accounts.
 */
package com.valsalor.live.message

import android.view.View
import android.widget.TextView
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NimServer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.valsalor.live.AppHost
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.home.Browse
import com.valsalor.live.message.MessageKit.nim
import com.valsalor.live.R
import com.valsalor.live.ui.chat.ChatFragment
import com.valsalor.live.ui.message.conversation.ConversationFragment
import com.valsalor.live.ui.message.fans.FansFragment
import com.valsalor.live.ui.message.MessageFragment
import com.valsalor.netease.provider.OnlineStateProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {

    @After
    fun tearDown() {
        // Logging out keeps this test's signed-in account from carrying into the next test.
        AccountHelper.logout()
        NimServer.reset()
    }

    @Test
    fun theMessageTabListsWhoWroteWithTheUnreadCount() {
        val bob = MessageKit.signUp("Bob")
        // Alice signs up last, so the app opens as Alice.
        val alice = MessageKit.signUp("Alice")
        MessageKit.write(bob, alice, "Hello Alice")
        MessageKit.write(bob, alice, "Are you there?")
        val (activity, _) = MessageKit.openMessages()
        val conversations = MessageKit.find<ConversationFragment>(activity)!!
        val list = MessageKit.list(conversations, R.id.rv_conversation)
        AppHost.waitFor { MessageKit.rows(list).isNotEmpty() }
        // Both of Bob's messages fall into one conversation, hence a single row.
        val row = MessageKit.rows(list).single()
        // The row carries the sender's name, the newest text and an unread count of two; the row
        // itself is the failure message.
        assertTrue(row.toString(), row.containsAll(listOf("Bob", "Are you there?", "2")))
    }

    @Test
    fun aFanIsListedOnTheFansTabAndOpensTheirProfile() {
        val alice = MessageKit.signUp("Alice")
        // Signing up Carol leaves Carol signed in, so the follow below is made by Carol.
        MessageKit.signUp("Carol")
        runBlocking { MessageKit.api.attentionUser(alice.id) }
        // Switches the app back to Alice before it launches.
        AccountHelper.userLoginReady(alice)
        val (activity, messages) = MessageKit.openMessages()
        // The third child of the tab strip is tapped to open the fans list.
        messages.requireView().findViewById<android.view.ViewGroup>(R.id.table_layout).getChildAt(2).performClick()
        AppHost.waitFor { MessageKit.find<FansFragment>(activity)?.isResumed == true }
        val list = MessageKit.list(MessageKit.find<FansFragment>(activity)!!, R.id.rv_list)
        AppHost.waitFor { MessageKit.rows(list).isNotEmpty() }
        // Carol, who followed Alice, is the only fan.
        assertTrue(MessageKit.rows(list).single().contains("Carol"))
        list.getChildAt(0).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.peopleIndexFragment }
    }

    @Test
    fun aConversationIsPinnedAndAllAreMarkedReadAndDeleted() {
        val bob = MessageKit.signUp("Bob")
        val carol = MessageKit.signUp("Carol")
        // Alice signs up last and receives from both.
        val alice = MessageKit.signUp("Alice")
        MessageKit.write(bob, alice, "From Bob")
        MessageKit.write(carol, alice, "From Carol")
        val (activity, messages) = MessageKit.openMessages()
        val list = MessageKit.list(MessageKit.find<ConversationFragment>(activity)!!, R.id.rv_conversation)
        val names = { MessageKit.rows(list).flatten().filter { it == "Bob" || it == "Carol" } }
        // Carol wrote last, so her conversation is listed first.
        AppHost.waitFor { names() == listOf("Carol", "Bob") }

        // Pinned: Bob above the newer conversation.
        MessageKit.rows(list)
        // Row 1 is Bob's conversation; a long press opens its menu.
        list.getChildAt(1).performLongClick()
        Browse.waitForPopupText("Pin").performClick()
        // Pinned, Bob rises above the newer conversation.
        AppHost.waitFor { names() == listOf("Bob", "Carol") }

        menu(messages, "All messages marked as read")
        // No row ends with an unread count of 1 any more.
        AppHost.waitFor { MessageKit.rows(list).none { it.last() == "1" } }
        Browse.pause()
        menu(messages, "Delete all messages?")
        // Deleting all empties the adapter.
        AppHost.waitFor { list.adapter!!.itemCount == 0 }
        // The IM SDK's recent contacts must be empty as well; the assertion runs inside the
        // callback, which the idle below lets run.
        NIMSDK.getMsgService().queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
            override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                assertEquals(emptyList<RecentContact>(), result)
            }
        })
        AppHost.idle()
    }

    @Test
    fun theSystemAccountsNoticesShowAsSystemNotificationsWithNoInputBar() {
        val bob = MessageKit.signUp("Bob")
        val alice = MessageKit.signUp("Alice")
        // An account id given exactly, which the app treats as the system account.
        val system = "testadmin"
        NimServer.registerAccount(system, "system", "Admin", null, null)
        NimServer.runAs(system) {
            NIMSDK.getMsgService().sendMessage(MessageBuilder.createTextMessage(nim(alice), SessionTypeEnum.P2P, "Welcome"), false)
        }
        MessageKit.write(bob, alice, "Hello Alice")
        val (activity, _) = MessageKit.openMessages()
        val list = MessageKit.list(MessageKit.find<ConversationFragment>(activity)!!, R.id.rv_conversation)
        // One row for the system account and one for Bob.
        AppHost.waitFor { MessageKit.rows(list).size == 2 }
        // The notices come first, whoever wrote last.
        assertEquals(listOf("System notification", "1"), MessageKit.rows(list)[0])
        list.getChildAt(0).performClick()
        val chat = Browse.waitForScreen<ChatFragment>(activity).requireView()
        AppHost.waitFor { chat.findViewById<View>(R.id.tv_admin).isShown }
        assertEquals("System notification", chat.findViewById<TextView>(R.id.tv_admin).text)
        // The system chat hides the input bar.
        assertFalse(chat.findViewById<View>(R.id.common_edit_layout).isShown)
        AppHost.waitFor { MessageKit.rows(chat.findViewById(R.id.common_chat_list)).flatten().contains("Welcome") }
    }

    @Test
    fun aContactsOnlineDotFollowsTheStateTheirAppPublishes() {
        val bob = MessageKit.signUp("Bob")
        val alice = MessageKit.signUp("Alice")
        // Alice writes first, so Bob has a conversation with her.
        MessageKit.write(alice, bob, "Hi Bob")
        // Alice runs the app, which publishes her online state, and keeps it open on her phone.
        MessageKit.newProcess(alice)
        // Finishing the activity stands for Alice leaving the app open on another phone.
        MessageKit.openMessages().first.finish()
        // Waits until Alice's own publish has shown her as online.
        AppHost.waitFor { OnlineStateProvider.isOnline(nim(alice), true) }
        // The server now reports Alice online to her subscribers.
        NimServer.setOnline(nim(alice), true)

        // Restarts as Bob with the subscriber's flags fresh again.
        MessageKit.newProcess(bob)
        val (activity, _) = MessageKit.openMessages()
        val list = MessageKit.list(MessageKit.find<ConversationFragment>(activity)!!, R.id.rv_conversation)
        AppHost.waitFor { MessageKit.rows(list).singleOrNull()?.containsAll(listOf("Alice", "● Online")) == true }
        // Switching Alice off must move the dot in Bob's list.
        NimServer.setOnline(nim(alice), false)
        AppHost.waitFor { MessageKit.rows(list).single().contains("● Offline") }
        // The chat's title bar follows too.
        list.getChildAt(0).performClick()
        // Finds the chat screen again on each call and reads the texts of its online label.
        val online = { AppHost.texts(Browse.waitForScreen<ChatFragment>(activity).requireView().findViewById(R.id.online)) }
        AppHost.waitFor { online() == listOf("● Offline") }
        NimServer.setOnline(nim(alice), true)
        AppHost.waitFor { online() == listOf("● Online") }
    }

    /** Picks [item] in the Message tab's menu. */
    private fun menu(messages: MessageFragment, item: String) {
        // The right icon of the tab's title bar opens its menu.
        messages.requireView().findViewById<View>(R.id.common_right_iv).performClick()
        Browse.waitForPopupText(item).performClick()
        // Runs the chosen action before the caller waits on its result.
        AppHost.idle()
    }
}
