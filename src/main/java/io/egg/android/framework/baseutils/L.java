package io.egg.android.framework.baseutils;

import android.util.Log;

/**
 * for print log on LogCat
 */
public class L {

    private L() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Off by default: nothing is logged until a caller sets this to true.
     */
    public static boolean enabled = false;

    private static final String tag = "wing";

    public static String getTag() {
        return tag;
    }

    /**
     * print info message
     */
    public static void info(String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    /**
     * print debug message
     */
    public static void debug(String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    /**
     * print error message
     */
    public static void error(String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    /**
     * print verbose message
     */
    public static void verbose(String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    /**
     * print info message with child part
     */
    public static void infoWithTag(String childTag, String msg) {
        if (enabled) {
            // childTag is appended with no separator. For example, "Net" gives the tag "wingNet".
            Log.i(tag + childTag, msg);
        }
    }

    /**
     * print debug message with child part
     */
    public static void debugWithTag(String childTag, String msg) {
        if (enabled) {
            Log.d(tag + childTag, msg);
        }
    }

    /**
     * print error message with child part
     */
    public static void errorWithTag(String childTag, String msg) {
        if (enabled) {
            Log.e(tag + childTag, msg);
        }
    }

    /**
     * print verbose message with child part
     */
    public static void verboseWithTag(String childTag, String msg) {
        if (enabled) {
            Log.v(tag + childTag, msg);
        }
    }
}
