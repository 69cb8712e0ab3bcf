/*
 * Builds and at once shows platform AlertDialogs with two buttons or one, returning the shown
 * dialog so the caller can dismiss it later. Each call makes a new dialog; nothing is cached or
 * tracked here.
 */
package io.egg.android.framework.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框管理类
 */
public class FDialogManager {

    private FDialogManager() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 显示有确定、取消两个按钮的对话框，标题为空时不显示标题栏
     * @param context          Activity上下文
     * @param title            标题
     * @param message          内容
     * @param positiveText     确定按钮文本
     * @param positiveListener 确定按钮点击回调
     * @param negativeText     取消按钮文本
     * @param negativeListener 取消按钮点击回调
     * @return 已显示的对话框
     */
    public static Dialog showAlertDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        // Clicking either button dismisses the dialog after its listener runs, and a null listener
        // is accepted, so a button can simply close the dialog.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * 显示只有一个按钮的提示对话框，标题为空时不显示标题栏
     * @param context        Activity上下文
     * @param title          标题
     * @param message        内容
     * @param buttonText     按钮文本
     * @param buttonListener 按钮点击回调
     * @return 已显示的对话框
     */
    public static Dialog showTipDialog(Context context, String title, String message,
                                       String buttonText, DialogInterface.OnClickListener buttonListener) {
        // No negative button is set, so the dialog is closed by this button or by the back key,
        // which AlertDialog allows by default.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, buttonListener)
                .show();
    }
}
