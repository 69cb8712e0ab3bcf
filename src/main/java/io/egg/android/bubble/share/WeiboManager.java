/*
 * Wraps the Weibo share API. One manager is created per process and registers the app with the id
 * from resources. It reports whether the Weibo app is installed, sends a picture with optional
 * text, and passes result intents back to the SDK. Callers check isWeiboAppInstalled before
 * sharing, as the share sheet does.
 */
package io.egg.android.bubble.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import io.egg.android.bubble.R;

/**
 * 微博分享帮助类。
 *
 */
public class WeiboManager {

    private static WeiboManager instance;
    /**
     * Static, so any manager built through the public constructor replaces the API that every
     * instance uses.
     */
    private static IWeiboShareAPI shareApi;

    public WeiboManager(Context context) {
        shareApi = WeiboShareSDK.createWeiboAPI(context.getApplicationContext(), context.getString(R.string.weibo_api_id));
        shareApi.registerApp();
    }

    /**
     * The first context's application is kept; later calls return the same manager and ignore
     * their argument.
     */
    public static WeiboManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WeiboManager.class) {
                if (instance == null) {
                    instance = new WeiboManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isWeiboAppInstalled() {
        return shareApi.isWeiboAppInstalled();
    }

    /**
     * Hands an incoming intent to the SDK, which reports a share result to the given handler.
     */
    public void handleResponse(Intent intent, IWeiboHandler.Response response) {
        shareApi.handleWeiboResponse(intent, response);
    }

    public void shareTextAndImage(Activity activity, Bitmap bmp, String text) {
        WeiboMultiMessage weiboMsg = new WeiboMultiMessage();
        // Text is added only when non-empty, with the from_bubble string appended; an empty or
        // null text sends the image alone.
        if (!TextUtils.isEmpty(text)) {
            weiboMsg.textObject = new TextObject();
            weiboMsg.textObject.text = text + activity.getString(R.string.from_bubble);
        }

        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bmp);
        weiboMsg.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds tags the request, so two requests in the same
        // millisecond share a tag.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMsg;
        shareApi.sendRequest(activity, request);
    }

}
