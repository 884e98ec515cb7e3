// Stand-in for the NetEase IM SDK (not served by the registry): login/logout against the in-memory server (see NimServer).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
