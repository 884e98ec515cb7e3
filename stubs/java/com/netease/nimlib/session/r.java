// Stand-in for the NetEase IM SDK (not served by the registry): the SDK's internal recent-contact record (the app casts a RecentContact
// to com.netease.nimlib.session.r and calls a() for the last message's attachment JSON). The in-memory
// server (com.netease.nimlib.sdk.NimServer) fills the public fields.
package com.netease.nimlib.session;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class r implements RecentContact, Cloneable {
    public String contactId;
    public SessionTypeEnum sessionType;
    public String fromAccount;
    public String recentMessageId;
    public MsgTypeEnum msgType;
    public MsgStatusEnum msgStatus;
    public String content;
    public String attachStr;
    public long time;
    public long tag;
    public int unreadCount;

    /** The last message's attachment JSON. */
    public String a() {
        return attachStr;
    }

    public r copy() {
        try {
            return (r) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public long getTag() {
        return tag;
    }

    @Override
    public void setTag(long tag) {
        this.tag = tag;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getRecentMessageId() {
        return recentMessageId;
    }

    @Override
    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    @Override
    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String toString() {
        return "RecentContact{" + sessionType + " " + contactId + ", unread=" + unreadCount + "}";
    }
}
