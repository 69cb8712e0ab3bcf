package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Weibo share SDK's share API, which is not served. Weibo is an app on the phone:
 * the image of a share is saved to a file in the app's external cache directory (where the Weibo
 * app can read it) and sent with its text as an ACTION_SEND intent to the Weibo package. The app
 * key identifies the app to Weibo's servers, which a plain hand-over does not reach, so it is not
 * kept.
 */
class WeiboShareAPIImpl implements IWeiboShareAPI {

    /**
     * The package of the Weibo app.
     */
    static final String WEIBO_PACKAGE_NAME = "com.sina.weibo";

    /**
     * Each share overwrites the image of the one before.
     */
    private static final String IMAGE_FILE_NAME = "weibo_share.jpg";

    private final Context context;

    WeiboShareAPIImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean registerApp() {
        // In this stub, registering only checks that Weibo is installed; the Weibo SDK also
        // registers the app key with the Weibo app.
        return isWeiboAppInstalled();
    }

    @Override
    public boolean isWeiboAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WEIBO_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A share sent as ACTION_SEND brings no answer back, so no intent ever carries one.
     */
    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
        return false;
    }

    /**
     * Returns false, and sends nothing, when the Weibo app is missing, the image cannot be saved,
     * or Weibo takes no such intent.
     */
    @Override
    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
        if (!isWeiboAppInstalled()) {
            return false;
        }
        WeiboMultiMessage message = request.multiMessage;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(WEIBO_PACKAGE_NAME);
        intent.setType("text/plain");
        if (message.textObject != null) {
            intent.putExtra(Intent.EXTRA_TEXT, message.textObject.text);
        }
        if (message.imageObject != null && message.imageObject.imageData != null) {
            File dir = activity.getExternalCacheDir();
            if (dir == null) {
                return false;
            }
            File file = new File(dir, IMAGE_FILE_NAME);
            try (FileOutputStream output = new FileOutputStream(file)) {
                output.write(message.imageObject.imageData);
            } catch (IOException e) {
                return false;
            }
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
