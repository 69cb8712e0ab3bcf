/*
 * Shows or hides the soft keyboard through InputMethodManager. showKeyboardDelayed first focuses
 * the field, then posts the show request on a Handler so it runs in a later message. The hide
 * methods use the window's decor view token and do nothing while no decor view exists yet.
 */
package io.egg.android.bubble.net.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Context context, EditText inputBox) {
        InputMethodManager inputManager = (InputMethodManager) context
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags value 0 makes this an explicit request. The input method may ignore it when
        // inputBox is not focused or not attached to a window.
        inputManager.showSoftInput(inputBox, 0);
    }

    /**
     * 延迟显示键盘
     */
    public static void showKeyboardDelayed(final Context context, final EditText inputBox) {
        inputBox.requestFocus();
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. The delay 4l is 4 milliseconds.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                showKeyboard(context, inputBox);
            }
        }, 4l);
    }

    /**
     * peekDecorView never creates the decor view, so on a dialog window that has not been set up
     * this does nothing.
     */
    public static void hideKeyboard(Dialog dialog) {
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) dialog.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
