// Stand-in for the Adjust web bridge (adjust-android-webbridge, not served by the registry): puts
// a JavaScript object "AdjustBridge" into a WebView whose trackEvent(eventToken) hands the event
// to the served Adjust SDK; unregister() takes it out again.
package com.adjust.sdk.webbridge;

import android.app.Application;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustBridge {
    private static final String NAME = "AdjustBridge";
    private static AdjustBridge instance;
    private final WebView webView;

    private AdjustBridge(WebView webView) {
        this.webView = webView;
    }

    public static AdjustBridge registerAndGetInstance(Application application, WebView webView) {
        unregister();
        instance = new AdjustBridge(webView);
        webView.addJavascriptInterface(instance, NAME);
        return instance;
    }

    public static void unregister() {
        if (instance == null) return;
        instance.webView.removeJavascriptInterface(NAME);
        instance = null;
    }

    @JavascriptInterface
    public void trackEvent(String eventToken) {
        Adjust.trackEvent(new AdjustEvent(eventToken));
    }
}
