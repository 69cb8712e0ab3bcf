package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Tencent XG push SDK's XGPushManager (com.tencent.android.tpush, 3.x API), which
 * is not served. The push service is not rebuilt here: no message ever arrives, so no activity is
 * ever opened by a notification click, and registering only keeps the account it is given.
 */
public class XGPushManager {

    private static final String TAG = "XGPush";

    /**
     * The account bound by the last registerPush, or null before any.
     */
    private static String account;

    /**
     * Tells which notification opened this activity. No notification is ever shown here, so
     * there is never one: always null.
     */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    /**
     * Ends the click statistics that onActivityStarted began; with no push service there are none
     * to end.
     */
    public static void onActivityStoped(Activity activity) {
    }

    /**
     * Registers the device for push and binds it to the given account. Only the account is kept.
     */
    public static void registerPush(Context context, String account) {
        XGPushManager.account = account;
        if (XGPushConfig.debug) {
            Log.d(TAG, "registerPush account=" + account);
        }
    }

    /**
     * Stand-in only: the account bound by the last registerPush, or null before any.
     */
    public static String getAccount() {
        return account;
    }
}
