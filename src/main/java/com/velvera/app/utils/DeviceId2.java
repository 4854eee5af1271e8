/*
 * Supplies device identifiers from three sources. The first is a UUID cached in a static field and
 * persisted under "device_id". The second is an MD5 fingerprint of telephony, secure-settings and
 * Wi-Fi values. The third is an id stored under "OsUtil.uuid". getUniqueId ties them together: it
 * returns the stored id when present, otherwise takes the device UUID, falls back to the UM id and
 * then the fingerprint, and saves whatever it ends with.
 */
package com.velvera.app.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.velvera.base.util.ConfigStore;
import com.velvera.base.util.Md5Utils;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceId2 {

    /**
     * Cached once loaded or computed, so later calls to getDeviceUuid return it without reading
     * storage again.
     */
    protected static UUID uuid;


    public static UUID getDeviceUuid() {
        if (uuid == null) {
            synchronized (DeviceId2.class) {
                // A previously saved value wins, keeping the id stable even if ANDROID_ID or the
                // IMEI later differs; a malformed stored string makes UUID.fromString throw
                // IllegalArgumentException.
                String id = ConfigStore.getString("device_id", null);
                if (id != null) {
                    uuid = UUID.fromString(id);
                } else {
                    final String androidId = Settings.Secure.getString(
                            Utils.getApp().getContentResolver(),
                            Settings.Secure.ANDROID_ID
                    );
                    try {
                        // This ANDROID_ID value is shared by many devices, so fall back to the IMEI or a random UUID
                        if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                            // nameUUIDFromBytes builds a name-based MD5 UUID, so the same
                            // ANDROID_ID always maps to the same UUID.
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                        } else {
                            final String deviceId = ((TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE))
                                    .getDeviceId();
                            // Only when both ANDROID_ID and the device id are unusable is the UUID
                            // random, and it is persisted below so later launches reuse it rather
                            // than drawing a new one.
                            uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId.getBytes("utf8")) : UUID.randomUUID();
                        }
                        ConfigStore.saveString("device_id",uuid.toString());
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        return uuid;
    }

    /**
     * 获得设备硬件标识
     *
     * @return 设备硬件标识
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceFingerprint() {
        final TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice = "";
        String androidId = "";
        String wifiMac = "";
        if (telephonyManager != null) {
            tmDevice = telephonyManager.getDeviceId();
        }
        ContentResolver contentResolver = Utils.getApp().getContentResolver();
        if (contentResolver != null) {
            androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);
        }
        final WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            wifiMac = wifiManager.getConnectionInfo().getMacAddress();
        }
        // Parts are appended in device id, ANDROID_ID, MAC order, with null ones skipped, so a
        // missing part changes the hash instead of causing a failure.
        final StringBuilder deviceIdSB = new StringBuilder();
        if (tmDevice != null) {
            deviceIdSB.append(tmDevice);
        }
        if (androidId != null) {
            deviceIdSB.append(androidId);
        }
        if (wifiMac != null) {
            deviceIdSB.append(wifiMac);
        }
        return Md5Utils.INSTANCE.md5(deviceIdSB.toString());
    }

    /** The id saved by the last registration, or null before the first one. */
    public static String getUuid() {
        return ConfigStore.getString("OsUtil.uuid", null);
    }

    public static void saveUuid(String uuid) {
        ConfigStore.saveString("OsUtil.uuid",uuid);
    }

    public static String getUniqueId(){
        String uuid = ConfigStore.getString("OsUtil.uuid", "");
        if (TextUtils.isEmpty(uuid)){
            // An IllegalArgumentException, such as one from a malformed stored device_id, is
            // swallowed, and the empty value read above is then saved as is.
            try {
                uuid = getDeviceUuid().toString();
                // The UM id is tried only if the UUID string is "0" or empty, and the fingerprint
                // only if the UM id is "0".
                if ("0".equals(""+uuid) || TextUtils.isEmpty(uuid)){
                    uuid = UMConfigure.getUMIDString(Utils.getApp());
                    if ("0".equals(uuid)){
                        uuid = DeviceId2.getDeviceFingerprint();
                    }
                }
            } catch (IllegalArgumentException ignored){}
            // Saving here makes every later call return the stored value directly without
            // recomputing it.
            saveUuid(uuid);
        }
        return uuid;
    }

}
