/*
 * Decodes drawable resources into bitmaps, sets them as view backgrounds, and keeps each view in a
 * list under an integer key so that all bitmaps for one key can be recycled together. loadImage
 * decodes, sets and registers. releaseImage recycles one registered view's bitmap. releaseAll
 * recycles every view under a key and drops the key. Each method catches and prints any exception
 * instead of passing it on.
 */
package io.egg.android.bubble.guide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import io.egg.android.framework.application.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalImageManger {

    private static LocalImageManger instance = null;
    /**
     * Static and shared by every caller; views stay referenced here until their key is released.
     */
    private static HashMap<Integer, List<View>> imageViewsByKey = new HashMap<>();

    /**
     * Created lazily on the first call; all state lives in the static map.
     */
    public static LocalImageManger getInstance() {
        if (instance == null) {
            instance = new LocalImageManger();
        }
        return instance;
    }

    public void loadImage(int key, View imageView, int imageResId) {
        try {
            Resources res = BaseApplication.getContext().getResources();
            Bitmap source = BitmapFactory.decodeResource(res, imageResId);
            imageView.setBackgroundDrawable(new BitmapDrawable(res, source));
            // A view loaded twice under one key is added twice, since the list allows duplicates.
            if (imageViewsByKey.containsKey(key)) {
                imageViewsByKey.get(key).add(imageView);
            } else {
                List<View> imageViews = new ArrayList<>();
                imageViews.add(imageView);
                imageViewsByKey.put(key, imageViews);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseImage(int key, View imageView) {
        try {
            // Nothing is recycled when the key has no entry, even if the view has a bitmap
            // background.
            if (imageViewsByKey.containsKey(key)) {
                recycleBackground(imageView);
                imageViewsByKey.get(key).remove(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recycleBackground(View view) {
        try {
            // A background that is not a BitmapDrawable throws here; the exception is printed and
            // the background stays in place.
            BitmapDrawable bd = (BitmapDrawable) view.getBackground();
            // Clearing the background first means the view no longer draws the bitmap that is
            // recycled next.
            view.setBackgroundResource(0);
            if (null != bd) {
                bd.setCallback(null);
                // The isRecycled check lets a view that is listed twice, or already released, pass
                // through without a second recycle.
                if (null != bd.getBitmap() && !bd.getBitmap().isRecycled()) {
                    bd.getBitmap().recycle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseAll(int key) {
        try {
            if (imageViewsByKey.containsKey(key)) {
                List<View> imageViews = imageViewsByKey.get(key);
                for (int i = 0; i < imageViews.size(); i++) {
                    recycleBackground(imageViews.get(i));
                }
                // The list is emptied and the key removed, so a later loadImage with the same key
                // starts a new list.
                imageViews.clear();
                imageViewsByKey.remove(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
