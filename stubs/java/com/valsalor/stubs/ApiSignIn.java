// Replacement for the app's API server: the sign-in area's endpoint that ApiAccounts doesn't serve
// (log out: the API token stops opening the account).
package com.valsalor.stubs;

import java.util.Map;

import okhttp3.HttpUrl;

final class ApiSignIn implements ApiServer.Area {
    @Override
    public Object answer(String path, Map<String, String> form, HttpUrl url, String token, ApiAccounts accounts) {
        if (path.equals("/api/loginOut")) return accounts.logout(token);
        return null;
    }
}
