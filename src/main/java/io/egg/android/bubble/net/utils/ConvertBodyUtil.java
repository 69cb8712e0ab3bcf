/*
 * Wraps a bitmap or a file as a multipart form part under the given key. Both kinds get a random
 * UUID as the file name, so the local name is never sent. Bitmaps go as JPEG at quality 70; files
 * go with the MIME type guessed from their extension, or application/octet-stream when none is
 * known.
 */
package io.egg.android.bubble.net.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConvertBodyUtil {

    public static MultipartBody.Part createImagePart(String key, Bitmap bitmap) {
        RequestBody requestFile =
            RequestBody.create(MediaType.parse("image/jpeg"), ImageUtil.compressToJpeg(bitmap, 70));
        return MultipartBody.Part.createFormData(key, UUID.randomUUID().toString(), requestFile);
    }

    public static MultipartBody.Part createFilePart(String key, File file) {
        String mimeType = FileUtil.getMimeType(file);
        RequestBody requestFile =
            RequestBody.create(MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType), file);
        return MultipartBody.Part.createFormData(key, UUID.randomUUID().toString(), requestFile);
    }
}
