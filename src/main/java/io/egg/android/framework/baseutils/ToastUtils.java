/*
 * Shows short, long or custom-duration toasts from text or string resources through one shared
 * Toast instance, gated by the enabled flag. Each public method resolves its text and hands it to
 * showToastText. That method creates the toast on first use and afterwards only updates its text
 * and duration.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * toast singleton instance
 */
public class ToastUtils {

    /**
     * When false, every show method except showToastText returns without doing anything.
     */
    public static boolean enabled = true;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Toast toast = null;

    private static Object lock = new Object();

    public static void showToast(Context context, CharSequence text) {
        if (enabled) {
            // A null text throws at toString before the empty-text check is reached.
            showToastText(context, text.toString(), Toast.LENGTH_SHORT);
        }
    }

    public static void showToastResource(Context context, int resID) {
        if (enabled) {
            showToastText(context, context.getResources().getString(resID), Toast.LENGTH_SHORT);
        }
    }

    public static void showLongToast(Context context, CharSequence text) {
        if (enabled) {
            showToastText(context, text.toString(), Toast.LENGTH_LONG);
        }
    }

    public static void showLongToastResource(Context context, int resID) {
        if (enabled) {
            showToastText(context, context.getResources().getString(resID), Toast.LENGTH_LONG);
        }
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        if (enabled) {
            showToastText(context, text.toString(), duration);
        }
    }

    public static void showToastResourceWithDuration(Context context, int resID, int duration) {
        if (enabled) {
            showToastText(context, context.getResources().getString(resID), duration);
        }
    }

    public static void showToastText(final Context context, final String text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The first caller's Context creates the single Toast, which stays held in a static field.
        // Later calls reuse it, so a new message replaces the one on screen rather than queueing
        // behind it.
        if (toast == null)
            toast = Toast.makeText(context, text, duration);
        else {
            toast.setDuration(duration);
            toast.setText(text);
        }

        toast.show();
    }
}
