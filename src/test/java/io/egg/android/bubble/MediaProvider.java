/*
 * Records each path passed to call() and answers with an images content Uri whose ID is that
 * path's index in the list. A test can later turn the Uri back into the File with file(). The
 * method name and extras are ignored, and queries and writes return null or 0.
 */
package io.egg.android.bubble;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media provider, as far as the camera intent needs it: since Android 11 a file:// EXTRA_OUTPUT of an app
 * that targets an older SDK is scanned (MediaStore.scanFile) and handed to the camera as the content Uri of that file,
 * which the camera app writes its photo into. Each scanned file gets the content Uri of its place in the list.
 */
public class MediaProvider extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Paths are never deduplicated, so scanning the same path twice gives two Uris.
        files.add(new File(arg));
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM,
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size() - 1));
        return out;
    }

    /** The file scanned under that content Uri. */
    public File file(Uri uri) {
        // parseId reads the trailing number of the Uri; an ID outside the list makes get throw.
        return files.get((int) ContentUris.parseId(uri));
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] cols, String where, String[] args, String order) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
}
