// Stand-in for MMKV (com.tencent:mmkv is served, but its native library can't load on this machine):
// the called members as a key-value store kept on this machine in the app's SharedPreferences files,
// one file per store id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(String id) {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        prefs = context.getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        // This stub only returns the path and writes nothing there, unlike MMKV, which keeps its
        // store files under that directory.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        // The mode is ignored here: every store is a plain SharedPreferences file. MMKV honours
        // MULTI_PROCESS_MODE and shares a store safely between processes.
        return new MMKV(mmapID);
    }

    public boolean encode(String key, int value) { return prefs.edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return prefs.edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return prefs.edit().putFloat(key, value).commit(); }
    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }
    public boolean encode(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, String value) { return prefs.edit().putString(key, value).commit(); }
    public boolean encode(String key, byte[] value) {
        return prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).commit();
    }

    public int decodeInt(String key, int defaultValue) { return prefs.getInt(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return prefs.getLong(key, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return prefs.getFloat(key, defaultValue); }
    public double decodeDouble(String key, double defaultValue) {
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0)) : defaultValue;
    }
    public boolean decodeBool(String key, boolean defaultValue) { return prefs.getBoolean(key, defaultValue); }
    public String decodeString(String key, String defaultValue) { return prefs.getString(key, defaultValue); }
    public byte[] decodeBytes(String key) {
        String value = prefs.getString(key, null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    public void removeValueForKey(String key) { prefs.edit().remove(key).commit(); }

    public void clearAll() { prefs.edit().clear().commit(); }
}
