/*
 * Reads screen sizes in pixels from a context's resources: the status bar height by looking up the
 * platform dimen by name at run time, and the width from the display metrics.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具类
 */
public class ScreenUtils {

    private ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 状态栏高度(px)，取系统的status_bar_height，没有时为0
     */
    public static float getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimension(resourceId);
        }
        return 0;
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        // The width follows the current orientation, so it changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
