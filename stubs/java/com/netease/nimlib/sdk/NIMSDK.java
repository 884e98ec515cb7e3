// Stand-in for the NetEase IM SDK (not served by the registry): shortcuts to the services of NIMClient.getService.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.event.EventSubscribeService;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.uinfo.UserService;

/**
 * Only nine services are offered here, unlike the SDK's own NIMSDK, which also returns others such
 * as getSystemMessageService and getChatRoomService.
 */
public final class NIMSDK {
    private NIMSDK() {
    }

    public static MsgService getMsgService() {
        return NIMClient.getService(MsgService.class);
    }

    public static MsgServiceObserve getMsgServiceObserve() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    public static AuthService getAuthService() {
        return NIMClient.getService(AuthService.class);
    }

    public static AuthServiceObserver getAuthServiceObserve() {
        return NIMClient.getService(AuthServiceObserver.class);
    }

    public static TeamService getTeamService() {
        return NIMClient.getService(TeamService.class);
    }

    public static TeamServiceObserver getTeamServiceObserve() {
        return NIMClient.getService(TeamServiceObserver.class);
    }

    public static UserService getUserService() {
        return NIMClient.getService(UserService.class);
    }

    public static EventSubscribeService getEventSubscribeService() {
        return NIMClient.getService(EventSubscribeService.class);
    }

    public static EventSubscribeServiceObserver getEventSubscribeServiceObserve() {
        return NIMClient.getService(EventSubscribeServiceObserver.class);
    }
}
