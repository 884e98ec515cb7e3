/*
 * Handles a batch of incoming IM messages for the group view. It keeps only the messages the view
 * model accepts as its own and sorts them on the IO dispatcher. It then appends the non-gift
 * messages to the shared message list and reports the inserted range. Gift messages never enter
 * the list, and only those from the current team room become gift animation events.
 */
package com.valsalor.live.ui.group.vm

import com.blankj.utilcode.util.GsonUtils
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.valsalor.live.common.ext.L
import com.valsalor.live.common.extensions.getToUserId
import com.valsalor.live.common.gift.LiveGiftModel
import com.valsalor.live.ui.chat.ListState
import com.valsalor.netease.attachments.model.MsgGift

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class OnMsgInComingHandler(private val viewModel: VideoGroupViewModel, private val messages: List<IMMessage>?) {
    suspend operator fun invoke() {
        @Suppress("NAME_SHADOWING")
        val messages = if (messages.isNullOrEmpty()) return else messages
        var sortedMessages: MutableList<IMMessage> = ArrayList()
        // Filtering and sorting run on the IO dispatcher, and the loop below resumes on the
        // caller's context, where the list and the value writes are touched.
        withContext(Dispatchers.IO) {
            val list = messages.filter { viewModel.isMyMessage(it) }
            viewModel.sortMessages(list)
            sortedMessages = list as MutableList<IMMessage>
        }
        // The size before appending marks where the new items begin. For example, 3 existing items
        // plus 2 chat messages and 1 gift give a start of 3 and a final size of 5.
        val start = viewModel.mMessageList.size
        for (message in sortedMessages) {
            L.e(message)
            // Gift messages are shown as gift animations instead of chat items
            if (viewModel.isGiftMessage(message)) {
                // The gift payload is parsed from the message's attachment JSON, and a null
                // head_url falls back to an empty string below.
                val data = GsonUtils.fromJson(message.attachStr, MsgGift::class.java).data
                // Gifts from any other session are dropped without an event.
                if (message.sessionId == viewModel.teamRoomId) {
                    viewModel._giftReceivedLiveData.value = LiveGiftModel(
                        data.gift_id,
                        message.fromAccount.getToUserId().toInt(),
                        data.head_url ?: "",
                        data.gift_url,
                        data.gift_num,
                        message.fromNick
                    )
                }
                // Skips the append for every gift message, whether or not an event was emitted.
                continue
            }
            viewModel.mMessageList.add(message)
        }
        // Start is the size before the loop; the second argument is the new total size.
        viewModel._notifyChangedLiveData.value =
            ListState.ItemRangeInserted(start, viewModel.mMessageList.size)
    }

}
