// Stand-in for the NetEase IM SDK (not served by the registry): SDK entry point. config/init remember the context and options and,
// given a LoginInfo, log in at once; getService hands out the services working on the in-memory server
// (see NimServer). registerAccount is the hook for the app's API-server stand-in: it issues an account's
// token (and profile) so that login(LoginInfo(account, token)) succeeds.
package com.netease.nimlib.sdk;

import android.app.Application;
import android.content.Context;
import com.netease.nimlib.app.AppForegroundWatcherCompat;
import com.netease.nimlib.sdk.auth.LoginInfo;
import java.util.Map;

public final class NIMClient {
    private static final Object[] SERVICES = {new NimMsgService(), new NimServices(), new NimSignalling()};

    private NIMClient() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        synchronized (NimServer.LOCK) {
            NimServer.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            NimServer.options = options;
        }
        if (NimServer.context instanceof Application) {
            AppForegroundWatcherCompat.watch((Application) NimServer.context);
        }
        if (info != null) {
            getService(com.netease.nimlib.sdk.auth.AuthService.class).login(info);
        }
    }

    public static void init(Application application, LoginInfo info, SDKOptions options) {
        config(application, info, options);
    }

    /** Everything is ready after config/init; nothing is left to start. */
    public static void initSDK() {
    }

    /** No status bar notifications are shown by this stand-in, so there is nothing to switch. */
    public static void toggleNotification(boolean on) {
    }

    public static <T> T getService(Class<T> clazz) {
        for (Object service : SERVICES) {
            if (clazz.isInstance(service)) {
                return clazz.cast(service);
            }
        }
        throw new IllegalArgumentException("no service " + clazz.getName());
    }

    /** Registers the account (or updates it): its login token and profile; null name/avatar keep the old ones. */
    public static void registerAccount(String account, String token, String name, String avatar) {
        NimServer.registerAccount(account, token, name, avatar, null);
    }

    /** As above, with the profile's extension map (e.g. "country"). */
    public static void registerAccount(String account, String token, String name, String avatar, Map<String, Object> extension) {
        NimServer.registerAccount(account, token, name, avatar, extension);
    }
}
