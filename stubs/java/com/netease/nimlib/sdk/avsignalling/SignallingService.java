// Stand-in for the NetEase IM SDK (not served by the registry): signalling channels (call set-up) kept by the in-memory server.
// Failure codes: 10404 no such channel, 10405 channel name in use, 10406 caller not in the channel,
// 10407 already in the channel, 10408 no such invitation. invite answers 10201 (invitee offline, event
// kept for its next login) or 10202 (invitee offline and offlineEnabled false, event dropped).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

public interface SignallingService {
    InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String channelExt);

    InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled);

    InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo);

    InvocationFuture<Void> invite(InviteParamBuilder param);

    InvocationFuture<Void> cancelInvite(InviteParamBuilder param);

    InvocationFuture<Void> rejectInvite(InviteParamBuilder param);

    InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid);
}
