/*
 * Bitmap helpers for measuring, JPEG encoding, saving, downsampling, rotating and caching images.
 * compressToJpeg is the shared encoder: saveBitmap uses it, and saveBitmapToCache uses saveBitmap
 * to write a timestamped file under the external cache. There are two decoding routes.
 * decodeSampledFile reads the bounds first and picks a power-of-two sample from
 * calculateInSampleSize to fit about 1024 px. decodeBitmapFromUri tries fixed sample sizes on a
 * content Uri until the width reaches MIN_WIDTH.
 */
package io.egg.android.bubble.net.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtil {

    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Width in pixels at which decodeBitmapFromUri stops trying smaller sample sizes.
     */
    private static final int MIN_WIDTH = 640;

    /**
     * Uses the most exact size API available. Before API 12 it is row bytes times height; before
     * 19 it is getByteCount. From 19 it is the allocation size, which can exceed the pixel data
     * when a bitmap reuses a larger buffer.
     */
    public static int getBitmapByteSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }

        if (Build.VERSION.SDK_INT < 19) {
            return bitmap.getByteCount();
        }

        return bitmap.getAllocationByteCount();
    }

    public static byte[] compressToJpeg(Bitmap bitmap, int quality) {
        // The starting capacity of one byte per pixel is only an estimate, and the stream grows if
        // needed. Quality ranges from 0 to 100.
        ByteArrayOutputStream bout = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bout);
        return bout.toByteArray();
    }

    /**
     * Returns false on any IOException while opening or writing. The finally block closes the
     * stream even when the write fails, but a partly written file is left in place.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality) {
        boolean success = true;
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(compressToJpeg(bitmap, quality));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Example with 4000x3000 and 1024x1024 requested: the halves are 2000 and 1500. At sample 1
     * both exceed 1024, so the sample doubles to 2. At sample 2, 750 does not exceed 1024, so the
     * result is 2 and the image decodes to 2000x1500. An image that already fits returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Both passes read the file, and the first one only fills in the bounds. For an unreadable
     * path or non-image file the bounds come back as -1, the sample size stays 1, and the second
     * decode returns null.
     */
    public static Bitmap decodeSampledFile(String path) {
        final int reqWidth = 1024;
        final int reqHeight = 1024;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Tries sample sizes 4, 3, 2, 1 and stops at the first result at least 640 px wide. Sample 1
     * returns the full-size image whatever its width. The decoder may treat 3 as 2. Returns null
     * when the Uri's content is missing or is not an image.
     */
    public static Bitmap decodeBitmapFromUri(Context context, final Uri imgUri) {
        Bitmap resultImage;
        int[] sampleSize = {4, 3, 2, 1};
        int i = 0;
        // Each try opens and decodes the Uri again, and a null from any try ends the whole call
        // with null. Example: a 2000 px wide image gives 500 at sample 4, which is below 640.
        // Sample 3 then gives 666 or 1000 px, and either is enough to stop.
        do {
            resultImage = decodeBitmapWithSampleSize(context, imgUri, sampleSize[i]);
            if (resultImage == null) {
                return null;
            }
            Log.d(TAG, "resizer: new bitmap width = " + resultImage.getWidth());
            i++;
        } while (resultImage.getWidth() < MIN_WIDTH && i < sampleSize.length);

        return resultImage;
    }

    /**
     * Opens the Uri read-only and closes the descriptor after decoding. Returns null when no
     * descriptor is given, when decoding fails, or when an IOException occurs; the exception is
     * printed, not thrown.
     */
    private static Bitmap decodeBitmapWithSampleSize(Context context, final Uri imgUri, int sampleSize) {
        Bitmap resultImage = null;
        AssetFileDescriptor fileDescriptor;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(
                imgUri, "r");
            if (fileDescriptor != null) {
                resultImage = BitmapFactory.decodeFileDescriptor(
                    fileDescriptor.getFileDescriptor(), null, options);
                if (resultImage != null) {
                    Log.d(TAG, options.inSampleSize + " sample method bitmap: " + resultImage.getWidth() + " " + resultImage.getHeight());
                }
                fileDescriptor.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resultImage;
    }

    /**
     * A degree of 0 returns the same instance. Any other value returns a new bitmap and leaves the
     * input unchanged. createBitmap sizes the result to the rotated bounds, so 90 degrees swaps
     * width and height, and filtering smooths angles that are not right angles.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        if (degree != 0) {
            Matrix mtx = new Matrix();
            mtx.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), mtx, true);
        }
        return bitmap;
    }

    /**
     * Returns "" for null or empty input; otherwise it returns the path itself, and that result
     * does not show whether mkdirs succeeded.
     */
    public static String ensureDirectory(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return path;
    }

    /**
     * Returns null when external storage is not mounted, the folder cannot be created or the
     * bitmap cannot be written. Names have one-second resolution, so two saves within the same
     * second share a file name.
     */
    public static File saveBitmapToCache(Context context, Bitmap bitmap) {
        File mediaFile = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File cacheDir = new File(context.getExternalCacheDir(), ".Temporary");
            boolean isExisted = cacheDir.exists();
            if (!isExisted) {
                isExisted = cacheDir.mkdirs();
            }
            if (isExisted) {
                // Locale.US keeps the digits ASCII whatever the device locale. Names have the form
                // JT_yyyyMMdd_HHmmss.jpg.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());

                mediaFile = new File(cacheDir.getPath() + File.separator + "JT_" + timeStamp + ".jpg");
                // deleteOnExit acts only when the VM shuts down normally, so the file can outlive
                // the process.
                mediaFile.deleteOnExit();
                // Writes at JPEG quality 100. On failure the method returns null, though a partly
                // written file may remain.
                if (!saveBitmap(bitmap, mediaFile, 100)) {
                    mediaFile = null;
                }
            }
        }

        return mediaFile;
    }
}
