/*
 * Integer-dp shorthand for DensityUtils.dpToPx; the int is widened to float and rounded the same
 * way.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;

/**
 * view尺寸工具类
 */
public class ViewUtil {

    private ViewUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px，四舍五入
     */
    public static int dpToPx(Context context, int dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
