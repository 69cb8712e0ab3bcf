/*
 * A plain ProgressDialog subclass whose constructor only hands the context to the parent.
 */
package io.egg.android.bubble.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 网络请求时显示的进度对话框
 */
public class EggProgressDialog extends ProgressDialog {

    public EggProgressDialog(Context context) {
        super(context);
    }
}
