package com.tencent.open.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the QQ open SDK's SystemUtils (com.tencent.open.utils), which is not served. QQ is
 * an app on the phone: the package manager tells whether it is installed.
 */
public class SystemUtils {

    /**
     * The package of the QQ app.
     */
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    public static boolean checkMobileQQ(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
