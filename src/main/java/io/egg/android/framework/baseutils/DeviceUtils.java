/*
 * Picks one identifier for the device: the telephony device id when the app holds READ_PHONE_STATE
 * and the call gives a non-empty value, otherwise Secure.ANDROID_ID. Every failing step falls
 * through to that same final lookup.
 */
package io.egg.android.framework.baseutils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取设备号：有READ_PHONE_STATE权限时取TelephonyManager的设备号(IMEI等)，否则取ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        // The permission is checked first because getDeviceId throws SecurityException without it.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                String deviceId = telephonyManager.getDeviceId();
                // A null or empty id, as on a device without telephony, also falls back to
                // ANDROID_ID.
                if (!TextUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            } catch (SecurityException e) {
                // Since Android 10 the device id is refused to ordinary apps even with the
                // permission; ANDROID_ID is used then.
            }
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
