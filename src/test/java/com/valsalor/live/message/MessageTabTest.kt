package com.valsalor.live.message

import com.netease.nimlib.sdk.NimServer
import com.valsalor.live.AppHost
import com.valsalor.live.R
import com.valsalor.live.common.helper.AccountHelper
import com.valsalor.live.message.MessageKit.nim
import com.valsalor.live.ui.message.conversation.ConversationFragment
import com.valsalor.live.ui.message.fans.FansFragment
import com.valsalor.stubs.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {

    @After
    fun tearDown() {
        AccountHelper.logout()
        NimServer.reset()
    }

    @Test
    fun theMessageTabListsWhoWroteWithTheUnreadCount() {
        val bob = MessageKit.signUp("Bob")
        val alice = MessageKit.signUp("Alice")
        MessageKit.write(bob, alice, "Hello Alice")
        MessageKit.write(bob, alice, "Are you there?")
        val (activity, _) = MessageKit.openMessages()
        val conversations = MessageKit.find<ConversationFragment>(activity)!!
        val list = MessageKit.list(conversations, R.id.rv_conversation)
        AppHost.waitFor { MessageKit.rows(list).isNotEmpty() }
        val row = MessageKit.rows(list).single()
        assertTrue(row.toString(), row.containsAll(listOf("Bob", "Are you there?", "2")))
    }

    @Test
    fun aFanIsListedOnTheFansTabAndOpensTheirProfile() {
        val alice = MessageKit.signUp("Alice")
        MessageKit.signUp("Carol")
        runBlocking { MessageKit.api.attentionUser(alice.id) }
        AccountHelper.userLoginReady(alice)
        val (activity, messages) = MessageKit.openMessages()
        messages.requireView().findViewById<android.view.ViewGroup>(R.id.table_layout).getChildAt(2).performClick()
        AppHost.waitFor { MessageKit.find<FansFragment>(activity)?.isResumed == true }
        val list = MessageKit.list(MessageKit.find<FansFragment>(activity)!!, R.id.rv_list)
        AppHost.waitFor { MessageKit.rows(list).isNotEmpty() }
        assertTrue(MessageKit.rows(list).single().contains("Carol"))
        list.getChildAt(0).performClick()
        AppHost.waitFor { AppHost.destination(activity) == R.id.peopleIndexFragment }
    }
}
