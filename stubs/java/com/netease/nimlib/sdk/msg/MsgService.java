// Stand-in for the NetEase IM SDK (not served by the registry): messages and recent contacts of the logged-in account, kept by the
// in-memory server (com.netease.nimlib.sdk.NimServer).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;

public interface MsgService {
    /** Passed to setChattingAccount when no conversation is open. */
    String MSG_CHATTING_ACCOUNT_NONE = "";

    /** Marks the open conversation: its incoming messages add no unread count, and its count is cleared. */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Saves the message's local extension. */
    void updateIMMessage(IMMessage message);

    /** Saves the message's status. */
    void updateIMMessageStatus(IMMessage message);

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    void clearAllUnreadCount();

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** Up to limit messages older/newer than the anchor (anchor time 0 = now), sorted by time if asc. */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    InvocationFuture<Void> deleteRecentContact(String sessionId, SessionTypeEnum sessionType, DeleteTypeEnum deleteType, boolean sendAck);

    void clearChattingHistory(String sessionId, SessionTypeEnum sessionType);

    void deleteChattingHistory(IMMessage message);

    InvocationFuture<Void> deleteMsgSelf(IMMessage message, String ext);

    /** Saves the contact's tag and status and notifies observeRecentContact. */
    void updateRecentAndNotify(RecentContact contact);

    void registerIMMessageFilter(IMMessageFilter filter);

    /** Copies the attachment from the server store to getPathForSave() and marks it transferred. */
    AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb);
}
