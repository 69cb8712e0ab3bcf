package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.open.utils.SystemUtils;

import java.io.File;

/**
 * Stand-in for the QQ open SDK's client (com.tencent.tauth.Tencent), which is not served. QQ is an
 * app on the phone: a share is handed to the QQ app (com.tencent.mobileqq) as an ACTION_SEND
 * intent with the image file, and the listener is told only what really happened: onError when
 * QQ is missing, there is no image, or QQ takes no such intent; onComplete or onCancel from the
 * result QQ sends back, through onActivityResultData.
 */
public class Tencent {

    /**
     * The request code of a share to QQ, as the SDK uses it.
     */
    public static final int REQUEST_QQ_SHARE = 10103;

    /**
     * Error codes given in UiError.
     */
    public static final int ERROR_QQ_NOT_INSTALLED = -1;
    public static final int ERROR_NO_IMAGE = -2;
    public static final int ERROR_NOT_HANDLED = -3;

    private Tencent() {
    }

    /**
     * The app id identifies the app to QQ's servers, which a plain hand-over to the QQ app does
     * not reach, so it is not kept.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /**
     * Shares the local image file under "imageLocalUrl" (the image share, req_type 5) to QQ.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!SystemUtils.checkMobileQQ(activity)) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
            return;
        }
        // Only imageLocalUrl is read; req_type and keys such as title, summary and targetUrl,
        // which the real SDK uses for its other share kinds, are ignored here.
        String path = params.getString("imageLocalUrl");
        if (path == null || !new File(path).isFile()) {
            listener.onError(new UiError(ERROR_NO_IMAGE, "no image file to share", path));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(SystemUtils.QQ_PACKAGE_NAME);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        try {
            activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
        } catch (ActivityNotFoundException e) {
            listener.onError(new UiError(ERROR_NOT_HANDLED, "QQ takes no shared image", e.getMessage()));
        }
    }

    /**
     * Hands the result of a share to the listener: onComplete with QQ's result data when QQ
     * answered RESULT_OK, onCancel otherwise. Returns false for any other request code.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            // QQ's result Intent goes to onComplete as it is, where the real SDK hands the
            // listener a parsed JSONObject response.
            listener.onComplete(data);
        } else {
            listener.onCancel();
        }
        return true;
    }
}
