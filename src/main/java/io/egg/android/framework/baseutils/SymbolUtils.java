/*
 * Holds shared yen and dollar currency sign constants for display.
 */
package io.egg.android.framework.baseutils;

/**
 * 单位按照不同地区显示不同标志
 */

public class SymbolUtils {

    public static final String YEN_SYMBOL = "¥";
    public static final String DOLLAR_SYMBOL = "$";

}
