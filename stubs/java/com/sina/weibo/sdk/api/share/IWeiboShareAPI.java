package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the Weibo share SDK's IWeiboShareAPI (com.sina.weibo.sdk.api.share, 3.x API), which
 * is not served. Weibo is an app on the phone (com.sina.weibo): the package manager tells whether
 * it is installed, and a share is handed to it as an ACTION_SEND intent.
 */
public interface IWeiboShareAPI {

    /**
     * Returns whether the Weibo app is there to register with.
     */
    boolean registerApp();

    boolean isWeiboAppInstalled();

    /**
     * Returns whether the intent carried an answer from the Weibo app for the handler.
     */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);

    /**
     * Returns whether the share was handed to the Weibo app.
     */
    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request);
}
