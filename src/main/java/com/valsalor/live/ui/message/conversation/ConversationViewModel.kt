package com.valsalor.live.ui.message.conversation

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.session.r
import com.valsalor.live.common.base.BaseStateViewModel
import com.valsalor.live.common.base.STATE_EMPTY
import com.valsalor.live.common.base.STATE_ERROR
import com.valsalor.live.common.base.STATE_LOADING
import com.valsalor.live.common.base.STATE_SUCCEED
import com.valsalor.live.common.extensions.getToUserId
import com.valsalor.live.track.TATrack
import com.valsalor.netease.attachments.CustomMsgType
import com.valsalor.netease.attachments.model.CustomMsg

class ConversationViewModel : BaseStateViewModel() {

    val conversationListLiveData = MutableLiveData<List<RecentContact>>()

    private val mConversationList = mutableListOf<RecentContact>()

    private fun loadContactListFromRecent() {
        // loadState is set to 0 only while nothing is listed, so a reload after reconnecting keeps
        // the existing list state.
        if (mConversationList.size == 0) {
            loadState.value = STATE_LOADING
        }
        NIMSDK.getMsgService().queryRecentContacts()
            .setCallback(object : RequestCallback<List<RecentContact>> {
                override fun onSuccess(param: List<RecentContact>?) {
                    if (param.isNullOrEmpty()) {
                        loadState.value = STATE_EMPTY
                    } else {
                        loadState.value = STATE_SUCCEED
                        mConversationList.run {
                            clear()
                            // Only P2P sessions are kept. onRecentMessageChanged applies the same
                            // filter.
                            addAll(param.filter { it.sessionType == SessionTypeEnum.P2P })
                            sortWith(comp)
                        }
                        // Observers receive the backing mutable list itself, and later changes
                        // mutate that same instance.
                        conversationListLiveData.value = mConversationList
                    }
                }

                override fun onFailed(code: Int) {
                    loadState.value = STATE_ERROR
                }

                override fun onException(exception: Throwable?) {
                    exception?.printStackTrace()
                    loadState.value = STATE_ERROR
                }
            })
    }

    private val messageObserver = Observer<List<RecentContact>> {
        onRecentMessageChanged(it)
    }

    private val recentContractDeletedObserver = Observer<RecentContact> { contact ->
        val index = mConversationList.indexOfFirst { it.contactId == contact.contactId }
        if (index >= 0) {
            mConversationList.removeAt(index)
        }
        conversationListLiveData.value = mConversationList
    }

    private val messageStateObserver = Observer<IMMessage> { message ->
        val index = mConversationList.indexOfFirst { it.recentMessageId == message.uuid }
        if (index >= 0) {
            mConversationList[index].msgStatus = message.status
            conversationListLiveData.value = mConversationList
        }
    }

    private val onlineStateObserver = Observer<StatusCode> {
        LogUtils.dTag("YAHA_LOGCAT", "当前状态是$it")
        // This runs on every LOGINED status, so it covers both the first login and later
        // reconnects.
        if (it == StatusCode.LOGINED) {
            loadContactListFromRecent()
        }
    }

    init {
        initNIMObserve(true)
    }

    /**
     * Contacts whose id contains "admin" in any case sort first. Others sort by higher tag first,
     * then by newer time. For tags 1 and 0, 0 - 1 = -1, so the tag-1 contact comes first.
     */
    private val comp = Comparator<RecentContact> { contact1, contact2 ->
        if (contact1.contactId.contains("admin", ignoreCase = true)) {
            if (contact2.contactId.contains("admin", ignoreCase = true)) 0 else -1
        } else if (!contact2.contactId.contains("admin", ignoreCase = true)) {
            if (contact1.tag == contact2.tag) {
                contact2.time.compareTo(contact1.time)
            } else {
                (contact2.tag - contact1.tag).toInt()
            }
        } else {
            1
        }
    }

    private fun initNIMObserve(reg: Boolean) {
        NIMSDK.getMsgServiceObserve().observeRecentContact(messageObserver, reg)
        NIMSDK.getMsgServiceObserve().observeRecentContactDeleted(recentContractDeletedObserver, reg)
        NIMSDK.getMsgServiceObserve().observeMsgStatus(messageStateObserver, reg)
        NIMSDK.getAuthServiceObserve().observeOnlineStatus(onlineStateObserver, reg)
    }

    override fun onCleared() {
        initNIMObserve(false)
        super.onCleared()
    }

    private fun onRecentMessageChanged(changedContacts: List<RecentContact>) {
        // 当消息有变更时重新刷新数据源
        if (changedContacts.isEmpty()) {
            return
        }
        loadState.value = STATE_SUCCEED
        changedContacts.filter {
            it.sessionType == SessionTypeEnum.P2P
        }.forEach {
            // Entries tagged isDelete are skipped. deleteContact sets this tag and pushes it
            // through updateRecent, so the resulting change notification does not put the removed
            // contact back.
            if (it.tag != isDelete) {
                val index = mConversationList.indexOfFirst { contact ->
                    contact.contactId == it.contactId && contact.sessionType == it.sessionType
                }
                // 查找并替换要更新的项
                if (index >= 0) {
                    mConversationList[index] = it
                } else {
                    mConversationList.add(it)
                }

                // 推送打点
                val fromAccount = it.fromAccount ?: return@forEach
                val msgType = when (it.msgType) {
                    MsgTypeEnum.text -> TATrack.MsgType.MSG_TEXT
                    MsgTypeEnum.image -> TATrack.MsgType.MSG_PICTURE
                    MsgTypeEnum.video -> TATrack.MsgType.MSG_VIDEO
                    MsgTypeEnum.audio -> TATrack.MsgType.MSG_AUDIO
                    MsgTypeEnum.custom -> {
                        // A custom message is classified by the message_type field in its JSON.
                        // Gift and video call get their own track types, and anything else counts
                        // as text.
                        val msg = GsonUtils.fromJson((it as r).a(), CustomMsg::class.java).message_type
                        when (msg) {
                            CustomMsgType.SEND_GIFT.name -> TATrack.MsgType.MSG_GIFT
                            CustomMsgType.VIDEO_CALL.name -> TATrack.MsgType.MSG_CALL
                            else -> TATrack.MsgType.MSG_TEXT
                        }
                    }
                    else -> TATrack.MsgType.MSG_TEXT
                }
                TATrack.msgGet(
                    msgType,
                    TATrack.MsgSendMethod.INITIATIVE,
                    it.content,
                    fromAccount.getToUserId()
                )
            }
        }
        mConversationList.sortWith(comp)
        conversationListLiveData.value = mConversationList
    }

    /**
     * Tag value that marks a contact as deleted in change notifications.
     */
    private val isDelete: Long = -1

    fun deleteContact(contact: RecentContact, isSingle: Boolean) {
        NIMSDK.getMsgService().deleteRecentContact(contact.contactId, contact.sessionType, DeleteTypeEnum.LOCAL_AND_REMOTE, true)
        NIMSDK.getMsgService().clearChattingHistory(contact.contactId, contact.sessionType)
        // The tag must be set before updateRecent, or the notification it triggers would re-add
        // the contact.
        contact.tag = isDelete
        updateRecent(contact)
        // 删除消息之后移除列表里对应的条目并更新列表
        if (isSingle) {
            // Batch callers pass false and clear the list once themselves.
            val index = mConversationList.indexOfFirst { it.contactId == contact.contactId }
            if (index >= 0) {
                mConversationList.removeAt(index)
            }
            conversationListLiveData.value = mConversationList
        }
    }

    fun updateRecent(contact: RecentContact) {
        NIMSDK.getMsgService().updateRecentAndNotify(contact)
    }

    fun clearUnreadCount(contact: RecentContact) {
        NIMSDK.getMsgService().clearUnreadCount(contact.contactId, contact.sessionType)
    }

    fun clearAllUnReadCount() {
        NIMSDK.getMsgService().clearAllUnreadCount()
    }

    fun deleteAllContact() {
        // Each contact is deleted individually, but the list is cleared only after the loop.
        // Removing entries here would modify the list while iterating it.
        mConversationList.forEach {
            deleteContact(it, false)
        }
        mConversationList.clear()
        conversationListLiveData.value = mConversationList
    }
}
