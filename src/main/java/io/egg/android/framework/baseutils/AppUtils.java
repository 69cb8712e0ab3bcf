/*
 * Reads the app's own versionName from the PackageManager, passing flags 0 because no extra
 * package data is needed.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * Throwing even from inside the class keeps it a holder of static methods only.
     */
    private AppUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 获取应用的版本名称(versionName)
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed, so this is not reached.
            return "";
        }
    }
}
