/*
 * Hosts a ClipViewLayout for a single crop. onCreate hands it the frame shape and the image taken
 * from the starting Intent, and the two buttons close the screen either with a saved clip or
 * without one.
 */
package io.egg.android.bubble.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.net.utils.ImageUtil;
import io.egg.android.bubble.view.ClipViewLayout;

import java.io.File;

/**
 * 头像裁剪页。Started for a result with the image as data and the frame shape in the "type" extra
 * (see SkipManager.startClipImage). "OK" saves the clip as a JPEG in the cache dir and returns
 * RESULT_OK with that file's Uri as data; "cancel" and back return RESULT_CANCELED.
 */
public class ClipImageActivity extends EggBaseActivity {

    private static final String TYPE_KEY = "type";

    private ClipViewLayout clipViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        // The screen has its own buttons, so the title bar is hidden.
        setTopBoxVisible(true);

        clipViewLayout = (ClipViewLayout) findViewById(R.id.clip_view_layout);
        // With no "type" extra, the frame is a circle.
        clipViewLayout.setClipType(getIntent().getIntExtra(TYPE_KEY, ClipViewLayout.TYPE_CIRCLE));
        clipViewLayout.setImageSrc(getIntent().getData());

        findViewById(R.id.btn_clip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sets no Intent, so the caller receives null data.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.btn_clip_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveClip();
            }
        });
    }

    /**
     * When the image could not be loaded or saved, the result carries no data, which the caller
     * takes as nothing clipped.
     */
    private void saveClip() {
        Intent result = new Intent();
        // Null when no image was loaded, in which case the file step is skipped.
        Bitmap bitmap = clipViewLayout.clip();
        if (bitmap != null) {
            // Naming the file by the current time in milliseconds keeps a new clip from reusing
            // the name of one saved in an earlier millisecond.
            File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
            if (ImageUtil.saveBitmap(bitmap, file, 100)) {
                result.setData(Uri.fromFile(file));
            }
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
