package com.tencent.android.tpush;

import android.content.Context;

/**
 * Stand-in for the Tencent XG push SDK's XGPushConfig (com.tencent.android.tpush, 3.x API), which
 * is not served. See XGPushManager: the push service is not rebuilt here.
 */
public class XGPushConfig {

    /**
     * Whether the stand-in logs what it is asked to do.
     */
    static boolean debug = false;

    /**
     * Only records the flag here; the XG SDK also turns on its logging.
     */
    public static void enableDebug(Context context, boolean debug) {
        XGPushConfig.debug = debug;
    }

    /**
     * The device token that the push server issues on registration. No push server runs here, so
     * none is ever issued: always null.
     */
    public static String getToken(Context context) {
        return null;
    }
}
