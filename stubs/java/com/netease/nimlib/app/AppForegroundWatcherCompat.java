// Stand-in for the NetEase IM SDK (not served by the registry): tells whether any activity of the app is started,
// counted from the activity lifecycle once NIMClient.config/init has run.
package com.netease.nimlib.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AppForegroundWatcherCompat {
    private static Application watched;
    private static int started;

    private AppForegroundWatcherCompat() {
    }

    public static boolean isBackground() {
        return started <= 0;
    }

    /** Called by NIMClient.config/init. */
    public static synchronized void watch(Application application) {
        if (watched == application) {
            return;
        }
        watched = application;
        started = 0;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                started++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
