/*
 * Describes one image to share, given as a file path or a drawable resource plus optional text. It
 * hands the image out as a decoded bitmap or as a file path. The Builder checks that a source and
 * a context are set. builderFrom starts a new builder from an existing context's path, resource,
 * text and context, leaving out the decoded bitmap and the cached path. The bitmap is decoded on
 * demand and held until recycle.
 */
package io.egg.android.bubble.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.facebook.common.internal.Preconditions;

import io.egg.android.bubble.net.utils.ImageUtil;

import java.io.File;

public class ShareContext {

    private String filePath, cachedPath;
    private int resId;
    private String text;
    Bitmap bitmap;
    private Context context;

    private ShareContext(Builder builder) {
        filePath = builder.path;
        resId = builder.resId;
        text = builder.text;
        context = builder.context;
        cachedPath = null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder builderFrom(ShareContext snapshot) {
        Builder builder = new Builder();
        builder.path = snapshot.filePath;
        builder.resId = snapshot.resId;
        builder.text = snapshot.text;
        builder.context = snapshot.context;
        return builder;
    }

    public String getText() {
        return this.text;
    }

    public String getImageFilePath() {
        // Computed once; a later call returns the stored path even after recycle.
        if (cachedPath == null) {
            String sdCardPath = Environment.getExternalStorageDirectory().getPath();
            // A path under external storage, matched by text prefix, is taken first, but a
            // successful save of the decoded image to the cache replaces it. The result is null
            // when the save returns null and the path was not under external storage.
            if (filePath != null && filePath.startsWith(sdCardPath)) {
                cachedPath = filePath;
            }
            File file = ImageUtil.saveBitmapToCache(context, loadBitmap());
            if (file != null) {
                cachedPath = file.getPath();
            }
        }
        return cachedPath;
    }

    public Bitmap loadBitmap() {
        // A missing or recycled bitmap is decoded again; if decoding gives null, the next call
        // tries once more.
        if (bitmap == null || bitmap.isRecycled()) {
            // The file path wins when both a path and a resource are set.
            if (filePath != null) {
                bitmap = BitmapFactory.decodeFile(filePath);
            }
            else if (resId != 0){
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            }
            else {
                // Reached only with neither source set, which build rejects.
                throw new RuntimeException();
            }
        }
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public static final class Builder {
        private String path;
        private String text;
        private Context context;
        private int resId = 0;

        private Builder() {}

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public ShareContext build() {
            Preconditions.checkState(path != null || resId != 0);
            Preconditions.checkNotNull(context);
            return new ShareContext(this);
        }
    }
}
