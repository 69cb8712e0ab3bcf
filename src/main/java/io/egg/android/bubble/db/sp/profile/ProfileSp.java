/*
 * Encrypts string values with AES before writing them through SpUtils into a separate preference
 * file, and decrypts them on read. Values go in and come out as plain text. Only the put and get
 * methods apply the cipher, while remove, clear, contains and getAll work on the stored entries as
 * they are.
 */
package io.egg.android.bubble.db.sp.profile;

import android.content.Context;
import android.text.TextUtils;

import io.egg.android.framework.baseutils.SpUtils;
import io.egg.android.framework.encryption.AES;

import java.util.Map;

/**
 * 该类提供SharedPreferences的加密存取，如userInfo等数据.
 */
public class ProfileSp {

    private final static String profileBeanPrefName = "ProfileSpBean";
    public final static String profileBeanKey = "ProfileSpBeanKey";


    public static void putEncryptedValue(Context context,
                                         String key, String value) {
        // A null or empty value is skipped rather than written, so it cannot clear a key; use
        // removeValue for that.
        if (!TextUtils.isEmpty(value)) {
            SpUtils.putString(context, key, AES.encrypt(value),
                    profileBeanPrefName);
        }
    }

    public static String getEncryptedValue(Context context,
                                           String key, String defValue) {
        String encValue = SpUtils.getString(context, key, defValue,
                profileBeanPrefName);
        // Only a non-empty result is decrypted; an empty result is returned unchanged.
        if (!TextUtils.isEmpty(encValue)) {
            return AES.decrypt(encValue);
        }
        return encValue;
    }

    public static void removeValue(Context context, String key) {
        SpUtils.remove(context, key, profileBeanPrefName);
    }

    public static void clearValues(Context context) {
        SpUtils.clear(context, profileBeanPrefName);
    }

    public static boolean containsValue(Context context, String key) {
        return SpUtils.contains(context, key, profileBeanPrefName);
    }

    /**
     * Nothing here decrypts the map, so values written by putEncryptedValue appear as their stored
     * ciphertext.
     */
    public static Map<String, ?> getAllValues(Context context) {
        return SpUtils.getAll(context, profileBeanPrefName);
    }
}
