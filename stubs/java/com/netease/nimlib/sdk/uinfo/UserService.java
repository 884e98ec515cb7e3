// Stand-in for the NetEase IM SDK (not served by the registry): user profiles registered on the in-memory server.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public interface UserService {
    /** The profile registered for the account, or null if the account is unknown. */
    NimUserInfo getUserInfo(String account);
}
