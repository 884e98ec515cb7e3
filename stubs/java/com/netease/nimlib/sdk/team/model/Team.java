// Stand-in for the NetEase IM SDK (not served by the registry): a team (group chat) as seen by the logged-in account.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

public class Team {
    private final String id;
    private final String name;
    private final boolean myTeam;

    public Team(String id, String name, boolean myTeam) {
        this.id = id;
        this.name = name;
        this.myTeam = myTeam;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public TeamTypeEnum getType() {
        return TeamTypeEnum.Advanced;
    }

    /** True while the logged-in account is a member. */
    public boolean isMyTeam() {
        return myTeam;
    }
}
