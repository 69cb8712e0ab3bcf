/*
 * Grabs a frame from a video Uri and scales it to a requested size. It also encodes a Bitmap as
 * JPEG into a byte array, or into a file through compressBitmap.
 */
package io.egg.android.framework.baseutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtil {

    private VideoUtil() {

    }

    public static Bitmap createVideoThumbnail(Context context, Uri uri, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        if (!TextUtils.isEmpty(uri.toString())) {
            try {
                retriever.setDataSource(context, uri);
                // A negative time lets the retriever pick a representative frame rather than one
                // at a fixed position.
                bitmap = retriever.getFrameAtTime(-1);
            } catch (RuntimeException ex) {
                // Assume this is a corrupt video file or a video file that's
                // not supported by the framework.
            } finally {
                try {
                    // release runs whether or not setDataSource succeeded, and its own failures
                    // are swallowed.
                    retriever.release();
                } catch (Exception ex) {
                }
            }
            if (bitmap != null) {
                // Width and height are used as given, so the source aspect ratio is not kept;
                // filtering is on.
                return Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
        }
        return null;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, int quality) {
        boolean flag = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(compressBitmap(bitmap, quality));
            } finally {
                fos.close();
            }
            // Reached only after both the write and the close succeed; any IOException leaves the
            // result false.
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static byte[] compressBitmap(Bitmap bitmap, int quality) {
        // The buffer starts at one byte per pixel, for example 307,200 for 640×480, and grows if
        // the JPEG is larger.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return baos.toByteArray();
    }
}
