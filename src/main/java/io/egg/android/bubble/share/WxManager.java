package io.egg.android.bubble.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import io.egg.android.bubble.R;

import java.io.ByteArrayOutputStream;

/**
 * WeiXin utility class.
 * <p>
 */
public class WxManager {

    /**
     * Thumbnail width in pixels; the height is scaled by the same factor.
     */
    private static final int THUMB_SIZE = 320;
    /**
     * checkApiSupport refuses WeChat apps that report a lower support level.
     */
    public static final int MIN_SUPPORTED_API = 0x21020001;

    private static WxManager instance;

    private IWXAPI api;
    private final String appId;
    private Context context;

    public WxManager(Context context) {
        // The manager outlives the screen it was first asked from, so it keeps the application.
        this.context = context.getApplicationContext();
        appId = this.context.getString(R.string.wx_api_id);
        api = WXAPIFactory.createWXAPI(this.context, appId, true);
        registerApp();
    }

    /**
     * The first context's application is kept; later calls return the same manager and ignore
     * their argument.
     */
    public static WxManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WxManager.class) {
                if (instance == null) {
                    instance = new WxManager(context);
                }
            }
        }
        return instance;
    }

    public void registerApp() {
        api.registerApp(appId);
    }

    public boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * 检查API支持情况
     */
    public boolean checkApiSupport() {
        boolean support = false;
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion == 0) {
            Toast.makeText(context, " 请先安装微信！", Toast.LENGTH_LONG).show();
        } else if (wxSdkVersion < MIN_SUPPORTED_API) {
            Toast.makeText(context, " 版本过低，请先更新微信！", Toast.LENGTH_LONG).show();
        } else {
            support = true;
        }
        return support;
    }

    /**
     * 检查处理intent意图
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        api.handleIntent(intent, handler);
    }

    /**
     * Builds a per-request label: "img" at time 1234 gives "img1234", and a null type gives
     * "1234".
     */
    private String buildTransaction(String type) {
        long time = System.currentTimeMillis();
        return type == null ? String.valueOf(time) : type + time;
    }

    /**
     * Scales the image to THUMB_SIZE wide, keeping its aspect ratio, then encodes it as JPEG until
     * it fits in 32 KiB or quality 0 has been tried. Returns null for a null image.
     */
    private static byte[] compressThumb(Bitmap thumb) {
        if (thumb == null) return null;
        int w = thumb.getWidth();
        int h = thumb.getHeight();
        // Example: 640×960 gives a factor of 0.5 and a 320×480 thumbnail.
        float scaleWidth = THUMB_SIZE * 1.0f / w;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);
        Bitmap bitmap = Bitmap.createBitmap(thumb, 0, 0, w, h, matrix, true);
        // An image already 320 wide may come back as itself, which is still to be compressed.
        if (bitmap != thumb) {
            thumb.recycle();
        }
        int quality = 100;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality starts at 100 and drops by 10 after each try until the output is at most 32768
        // bytes; a very tall image keeps its quality 0 output, however large.
        do {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality -= 10;
        } while (quality >= 0 && (output.size() / 1024.0f) > 32.0f);
        return output.toByteArray();
    }

    /**
     * send image by wechat
     *
     * @param scene SCENE_SESSION, SCENE_TIMELINE
     */
    private boolean sendImage(int scene, Bitmap bitmap) {
        if (!checkApiSupport()) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        msg.thumbData = compressThumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * Returns false without sending when checkApiSupport fails; otherwise it returns the result of
     * sendReq.
     */
    public boolean shareImageToTimeline(Bitmap bitmap) {
        if (!checkApiSupport()) {
            return false;
        }
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is built from the same bitmap that the image object wraps.
        msg.thumbData = compressThumb(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SCENE_TIMELINE;
        return api.sendReq(req);
    }

    /**
     * Sends plain text to a chat. The same text is used as both the text object and the
     * description.
     */
    public boolean shareText(String txt) {
        if (!checkApiSupport()) {
            return false;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = txt;
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = textObject;
        mediaMessage.description = txt;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = mediaMessage;
        req.scene = SCENE_SESSION;
        return api.sendReq(req);
    }

    public static final int SCENE_SESSION = 0; // 微信朋友
    public static final int SCENE_TIMELINE = 1; // 朋友圈
}
