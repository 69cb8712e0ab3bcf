/*
 * Guesses a MIME type from the extension in a URL or file name, using Android's MimeTypeMap.
 * Returns null when the extension is absent or unknown.
 */
package io.egg.android.bubble.net.utils;

import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtil {

    private FileUtil() {
    }

    public static String getMimeTypeFromUrl(String url) {
        String mimeType = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }


    /**
     * Only the name is looked at, so the file's contents and existence never affect the result.
     */
    public static String getMimeType(File file) {
        return getMimeTypeFromUrl(file.getName());
    }
}
