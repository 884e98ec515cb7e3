// Stand-in for AndroidAutoSize (not served by the registry): status bar height from the framework's
// status_bar_height dimension.
package me.jessyan.autosize.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
