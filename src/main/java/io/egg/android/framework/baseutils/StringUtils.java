/*
 * Removes one trailing copy of a suffix: trimEnd("a&&", "&") gives "a&". An empty suffix leaves
 * the string unchanged.
 */
package io.egg.android.framework.baseutils;

/**
 * 字符串工具类
 */
public class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 去掉字符串末尾的一个suffix，例如 trimEnd("a=1&b=2&", "&") 为 "a=1&b=2"；不以suffix结尾时原样返回
     */
    public static String trimEnd(String s, String suffix) {
        if (s.endsWith(suffix)) {
            return s.substring(0, s.length() - suffix.length());
        }
        return s;
    }
}
