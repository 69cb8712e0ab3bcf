package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Weibo share SDK's ImageObject (com.sina.weibo.sdk.api, 3.x API), which is not
 * served: the image of a share, held as JPEG bytes.
 */
public class ImageObject {

    public byte[] imageData;

    /**
     * Encodes the bitmap as JPEG at quality 85, as the SDK does; the bitmap itself is not kept.
     */
    public final void setImageObject(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        imageData = output.toByteArray();
    }
}
