// Stand-in for ThinkingData analytics (not served by the registry): the real SDK uploads events
// to the analytics server; here each instance only records its events in memory (the events
// list: #type, #event_name, #account_id, #time and the merged properties) and sends nothing.
package cn.thinkingdata.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one instance per app id. track merges super properties, then dynamic ones, then the
 * event's own, so later keys win. If timeEvent ran for that name, it adds #duration in seconds.
 * record stamps each event with the account and with the time shifted by the calibrated offset.
 */
public class ThinkingAnalyticsSDK {
    private static final Map<String, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();
    private static boolean trackLog;
    private static long timeOffset;

    public enum AutoTrackEventType {
        APP_INSTALL, APP_START, APP_END, APP_CRASH
    }

    public interface DynamicSuperPropertiesTracker {
        JSONObject getDynamicSuperProperties();
    }

    public final List<JSONObject> events = new ArrayList<>();
    private final TDConfig config;
    private final List<AutoTrackEventType> autoTrackEvents = new ArrayList<>();
    private final Map<String, Long> timedEvents = new HashMap<>();
    private JSONObject superProperties = new JSONObject();
    private DynamicSuperPropertiesTracker dynamicTracker;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        ThinkingAnalyticsSDK sdk = INSTANCES.get(config.appId);
        if (sdk == null) {
            sdk = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config.appId, sdk);
        }
        return sdk;
    }

    /** Sets the server time (ms) that event times are corrected to. */
    public static void calibrateTime(long timestamp) {
        timeOffset = timestamp - System.currentTimeMillis();
    }

    /**
     * Only stores the types; unlike the real SDK, no install, start, end or crash event is ever
     * recorded.
     */
    public synchronized void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        autoTrackEvents.addAll(eventTypeList);
    }

    public synchronized void login(String loginId) {
        accountId = loginId;
    }

    public synchronized void logout() {
        accountId = null;
    }

    public synchronized void setSuperProperties(JSONObject superProperties) {
        JSONObject merged = new JSONObject();
        merge(merged, this.superProperties);
        merge(merged, superProperties);
        this.superProperties = merged;
    }

    public synchronized void setDynamicSuperPropertiesTracker(DynamicSuperPropertiesTracker tracker) {
        dynamicTracker = tracker;
    }

    public synchronized void timeEvent(String eventName) {
        timedEvents.put(eventName, System.currentTimeMillis());
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject merged = new JSONObject();
        merge(merged, superProperties);
        if (dynamicTracker != null) {
            merge(merged, dynamicTracker.getDynamicSuperProperties());
        }
        merge(merged, properties);
        Long start = timedEvents.remove(eventName);
        try {
            if (start != null) {
                merged.put("#duration", (System.currentTimeMillis() - start) / 1000.0);
            }
            record("track", eventName, merged);
        } catch (JSONException ignored) {
            // only non-finite numbers are refused, and a duration is always finite
        }
    }

    public synchronized void user_set(JSONObject properties) {
        JSONObject copy = new JSONObject();
        merge(copy, properties);
        try {
            record("user_set", null, copy);
        } catch (JSONException ignored) {
            // see track
        }
    }

    private void record(String type, String eventName, JSONObject properties) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("#type", type);
        event.putOpt("#event_name", eventName);
        event.putOpt("#account_id", accountId);
        event.put("#time", System.currentTimeMillis() + timeOffset);
        event.put("properties", properties);
        events.add(event);
        if (trackLog) {
            android.util.Log.i("ThinkingAnalytics", event.toString());
        }
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // values taken from a JSONObject are always valid
            }
        }
    }
}
