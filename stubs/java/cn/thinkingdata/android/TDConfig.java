// Stand-in for ThinkingData analytics (not served by the registry): the settings of one project
// (app id, server URL, mode); nothing is sent to the server here.
package cn.thinkingdata.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TDConfig {
    private static final Map<String, TDConfig> CONFIGS = new HashMap<>();

    public enum ModeEnum {
        DEBUG, NORMAL
    }

    final String appId;
    final String serverUrl;
    private ModeEnum mode = ModeEnum.NORMAL;

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static synchronized TDConfig getInstance(Context context, String appId, String serverUrl) {
        TDConfig config = CONFIGS.get(appId);
        if (config == null) {
            config = new TDConfig(appId, serverUrl);
            CONFIGS.put(appId, config);
        }
        return config;
    }

    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
