/*
 * Keeps one Tencent client, made from the app id resource, and hands QQ shares to QQEntryActivity.
 * Each share method only fills a parameter bundle and starts that activity with it; the activity
 * makes the SDK call and reports the result. The client is static and is created in the
 * constructor, which getInstance calls once, so getTencent returns null until a manager exists.
 */
package io.egg.android.bubble.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.Tencent;

import io.egg.android.bubble.R;

public class QQManager {

    public static final String logTag = QQManager.class.getSimpleName();

    /**
     * The context passed to the first getInstance call; the share intents are built from it.
     */
    private Context context;
    private static Tencent tencent;

    public QQManager(Context context) {
        this.context = context;
        tencent = Tencent.createInstance(this.context.getString(R.string.qq_api_id), this.context);
    }

    private static QQManager instance = null;
    public static QQManager getInstance(Context context) {
        if (instance == null) {
            synchronized (QQManager.class) {
                if (instance == null) {
                    instance = new QQManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The argument is not used; the client made at construction is returned.
     */
    public Tencent getTencent(Context context) {
        return tencent;
    }

    public static boolean isMobileQQInstalled(Context context) {
        return SystemUtils.checkMobileQQ(context);
    }

    public void shareImageToQQ(Activity activity, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        bundle.putString("targetUrl", activity.getString(R.string.app_url));
        bundle.putString("imageLocalUrl", filePath);
        bundle.putString("appName", activity.getString(R.string.app_name));
        Intent intent = new Intent(context, QQEntryActivity.class);
        // Both image shares pass SHARE_TYPE_QQ, the only type QQEntryActivity acts on; any other
        // type makes it close at once.
        intent.putExtra(SocialKitContact.KEY_OF_TYPE, SocialKitContact.SHARE_TYPE_QQ);
        intent.putExtra(SocialKitContact.KEY_OF_BUNDLE, bundle);
        activity.startActivity(intent);
    }

    public void shareImageToQZone(Activity activity, String filePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        bundle.putString("imageLocalUrl", filePath);
        bundle.putString("appName", activity.getString(R.string.app_name));
        bundle.putString("targetUrl", activity.getString(R.string.app_url));
        // This flag is the only entry that sets the QZone bundle apart from the QQ one.
        bundle.putInt("cflag", 0x01);
        Intent intent = new Intent(context, QQEntryActivity.class);
        intent.putExtra(SocialKitContact.KEY_OF_TYPE, SocialKitContact.SHARE_TYPE_QQ);
        intent.putExtra(SocialKitContact.KEY_OF_BUNDLE, bundle);
        activity.startActivity(intent);
    }

}
