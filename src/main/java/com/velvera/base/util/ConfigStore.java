/*
 * Static typed read and write access to one private SharedPreferences file named "config", opened
 * lazily by getPrefs on first use and reused afterwards. Named accessors fix the keys and defaults
 * for the user id, two bar flags and the device id, while channel and app key come from manifest
 * meta-data instead of preferences. Writes go through apply, so they reach memory at once and disk
 * later. AppContext must already supply a context before the first call of any preference method.
 */
package com.velvera.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.MetaDataUtils;

import org.jetbrains.annotations.Nullable;

public class ConfigStore {

    /**
     * Holds the opened preferences once getPrefs has assigned it; it is never reset.
     */
    private static SharedPreferences INSTANCE;

    public static String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public static void remove(String key) {
        // After apply, a later get in the same process already sees the change, even before the
        // disk write finishes.
        getPrefs().edit().remove(key).apply();
    }

    public static void saveString(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPrefs().edit().putBoolean(key, value).apply();
    }

    public static void saveInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void saveLong(String key, long value) {
        getPrefs().edit().putLong(key, value).apply();
    }

    public static String getUserId() {
        // Returns an empty string, not null, when no id has been stored.
        return getString("userId", "");
    }

    public static void setUserId(@Nullable String userId) {
        // Android treats putString with null like remove, so setUserId(null) makes getUserId
        // return "" again.
        saveString("userId", userId);
    }

    public static boolean isStickyTopBar() {
        // Defaults to true until a value is saved.
        return getBoolean("stickyTopBar", true);
    }

    public static void setStickyTopBar(boolean stickyTopBar) {
        saveBoolean("stickyTopBar", stickyTopBar);
    }

    public static boolean isHideNavBar() {
        return getBoolean("hideNavBar", false);
    }

    public static void setHideNavBar(boolean hideNavBar) {
        saveBoolean("hideNavBar", hideNavBar);
    }

    public static String getChannel() {
        try {
            // The fallback below is only reached when the lookup throws.
            return MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1001";
    }

    public static String getAppKey() {
        try {
            return MetaDataUtils.getMetaDataInApp("UMENG_APPKEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAppVersionName() {
        return AppUtils.getAppVersionName();
    }


    public static void setDeviceId(String deviceId) {
        ConfigStore.saveString("Config.deviceId", deviceId);
    }

    public static String getDeviceId() {
        // An empty stored value counts as missing, so a blank id saved through setDeviceId is
        // replaced on the next read.
        String deviceId = ConfigStore.getString("Config.deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceUtils.getUniqueDeviceId();
            // Persisting the generated id keeps later calls returning the same value instead of
            // asking DeviceUtils again.
            ConfigStore.saveString("Config.deviceId", deviceId);
        }
        return deviceId;
    }

    private static SharedPreferences getPrefs() {
        if (INSTANCE == null) {
            synchronized (ConfigStore.class) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from each opening the file.
                if (INSTANCE == null) {
                    INSTANCE = AppContext.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
                }
            }
        }
        return INSTANCE;
    }
}
