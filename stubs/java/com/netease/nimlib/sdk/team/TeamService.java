// Stand-in for the NetEase IM SDK (not served by the registry): team membership on the in-memory server.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    /** Joins the team at once (creating it if absent); a member joining again also succeeds. */
    InvocationFuture<Team> applyJoinTeam(String teamId, String postscript);

    InvocationFuture<Void> quitTeam(String teamId);

    InvocationFuture<Void> dismissTeam(String teamId);
}
