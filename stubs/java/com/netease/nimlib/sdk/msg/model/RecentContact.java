// Stand-in for the NetEase IM SDK (not served by the registry): one conversation in an account's recent-contact list.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    /** App-defined sort tag, saved with MsgService.updateRecentAndNotify. */
    long getTag();

    void setTag(long tag);

    long getTime();

    String getRecentMessageId();

    MsgStatusEnum getMsgStatus();

    void setMsgStatus(MsgStatusEnum status);

    MsgTypeEnum getMsgType();

    String getFromAccount();

    String getContent();

    int getUnreadCount();
}
