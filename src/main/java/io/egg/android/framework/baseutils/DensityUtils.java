/*
 * Converts dp to pixels by the display density; adding 0.5 before the cast rounds, so 3 dp at
 * density 1.5 gives 4.5 + 0.5, which is 5.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;

/**
 * 单位转换工具类
 */
public class DensityUtils {

    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px，四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
