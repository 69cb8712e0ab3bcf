/*
 * Static helpers that show, hide, toggle or query the soft keyboard through the system
 * InputMethodManager, taken from a Context, Activity or Dialog. The hide methods work from a
 * window token taken from the decor view, while the show and query methods work on a given
 * EditText.
 */
package io.egg.android.framework.baseutils;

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
     * 显示/隐藏键盘
     * ${context}上下文
     * ${edittext}键盘所属的edittext
     */
    public static void toggleKeyboard(Context context, EditText editText) {
        InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flips keyboard visibility globally rather than for a particular view.
        inputmanger.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 显示键盘(延迟50毫秒)
     * ${context}上下文
     * ${edittext}键盘所属的edittext
     */
    public static void showKeyboardDelayed(final Context context, final EditText editText) {
        // Focus is requested first so that, when the delayed task runs, the EditText is the view
        // the input method can serve.
        editText.requestFocus();
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputmanger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.showSoftInput(editText, 0);
            }
        }, 50);
    }

    /**
     * 隐藏Dialog上的键盘
     */
    public static void hideDialogKeyboard(Dialog dialog) {
        // peekDecorView returns null when the window's decor has not been created yet; then there
        // is no token and nothing is hidden.
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 隐藏Activity上的键盘
     */
    public static void hideActivityKeyboard(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    //判断键盘当前是显示隐藏
    public static boolean isKeyboardActive(Activity activity, EditText editText) {
        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports whether this EditText is the input method's current target, not whether
        // the keyboard is drawn on screen.
        return inputmanger.isActive(editText);
    }
}
