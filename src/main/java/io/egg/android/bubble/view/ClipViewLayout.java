/*
 * Shows one image behind a shaded mask with a square or circular hole, and lets the user move and
 * scale the image by touch. An ImageView with the MATRIX scale type draws the bitmap through one
 * shared Matrix. setImageSrc loads the bitmap and fits it, onSizeChanged places the frame and fits
 * it again, onTouchEvent changes the matrix and keepFrameCovered then corrects it, and clip() maps
 * the frame back through the inverse matrix to cut the bitmap. Both the frame and the matrix work
 * in view coordinates, so whichever of size and image arrives second does the fit.
 */
package io.egg.android.bubble.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.egg.android.bubble.net.utils.ImageUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * 头像裁剪view：在方形或圆形裁剪框下显示图片，单指拖动、双指缩放，图片始终盖满裁剪框。
 * clip() 取出框内的那块图片（正方形）。
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Clip frame shapes, as passed in the crop screen's "type" extra. The clipped image is square
     * in both cases.
     */
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_RECTANGLE = 2;

    /**
     * Touch states: none, one-finger drag and two-finger zoom. They are set when fingers go down
     * or up and read on each move.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    /**
     * Gap between the frame and the nearer pair of edges, in dp.
     */
    private static final int FRAME_MARGIN_DP = 30;
    /**
     * Translucent black laid over everything outside the frame.
     */
    private static final int MASK_COLOR = 0x99000000;

    private ImageView imageView;
    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to view coordinates. It is the only transform the ImageView uses, and it
     * is the one clip() inverts.
     */
    private final Matrix matrix = new Matrix();
    /**
     * The clip hole in view coordinates; it stays empty until the first onSizeChanged.
     */
    private final RectF frame = new RectF();
    private final Path maskPath = new Path();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int clipType = TYPE_CIRCLE;

    private int mode = MODE_NONE;
    /**
     * The last position of the dragging finger; each move translates the image by the difference
     * from it.
     */
    private final PointF lastPoint = new PointF();
    /**
     * The finger spread at the previous zoom step; the ratio of the new spread to it gives the
     * scale of one step.
     */
    private float lastDistance;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // The MATRIX scale type makes the ImageView draw the bitmap through setImageMatrix; with
        // any other scale type the matrix would not be used.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskPaint.setColor(MASK_COLOR);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // One pixel per density unit, so the border is 1dp wide on every screen.
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /**
     * Returns the file path of a file:// URI, or the DATA column of a content:// URI (null when
     * the provider has none).
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String path = null;
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    // This guards against a cursor that lacks the DATA column, which leaves path
                    // null.
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }

    /**
     * TYPE_CIRCLE or TYPE_RECTANGLE; only the frame drawn over the image changes.
     */
    public void setClipType(int clipType) {
        this.clipType = clipType;
        // The mask path has to be rebuilt for the new shape; the border reads clipType directly in
        // dispatchDraw.
        updateMask();
        invalidate();
    }

    /**
     * Loads the image (file:// or content://), scaled down to about the screen size and turned
     * upright by its EXIF orientation, and fits it to cover the frame.
     */
    public void setImageSrc(Uri uri) {
        bitmap = decodeBitmap(uri);
        imageView.setImageBitmap(bitmap);
        // Before the first layout the frame is empty and resetMatrix does nothing; onSizeChanged
        // fits the image later.
        resetMatrix();
    }

    /**
     * The part of the image inside the frame, in the image's own pixels; null when no image could
     * be loaded.
     */
    public Bitmap clip() {
        if (bitmap == null) {
            return null;
        }
        Matrix inverse = new Matrix();
        // The inverse turns the frame from view coordinates back into bitmap pixels. Example:
        // frame (90, 510, 990, 1410) over a 2000x1500 bitmap fitted at scale 0.6 with offset (-60,
        // 510) maps to left 250, top 0 and width 1500.
        matrix.invert(inverse);
        RectF source = new RectF(frame);
        inverse.mapRect(source);
        // Rounding can leave a mapped edge a fraction outside the bitmap; clamping to 0 keeps
        // createBitmap inside it.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        // The mapped width is cut down to what fits to the right of left and below top. In the
        // example this is min(1500, min(1750, 1500)) = 1500, a 1500x1500 square.
        int side = Math.min(Math.round(source.width()), Math.min(bitmap.getWidth() - left, bitmap.getHeight() - top));
        // At least 1 pixel, because createBitmap rejects a side of 0.
        side = Math.max(1, side);
        return Bitmap.createBitmap(bitmap, left, top, side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 1080x1920 view at density 3 has a margin of 90 and a side of 1080 - 180 =
        // 900, giving frame (90, 510, 990, 1410), a square centred in the view.
        float margin = FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
        float side = Math.min(w, h) - 2 * margin;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // The mask comes first and the fit second; both depend on the new frame.
        updateMask();
        resetMatrix();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The mask and border are drawn after the children, so they lie over the image rather than
        // under it.
        super.dispatchDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        if (clipType == TYPE_CIRCLE) {
            canvas.drawCircle(frame.centerX(), frame.centerY(), frame.width() / 2, borderPaint);
        } else {
            canvas.drawRect(frame, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom and takes the spread between pointers 0 and 1
                // as the starting value.
                lastDistance = distance(event);
                mode = MODE_ZOOM;
                break;
            case MotionEvent.ACTION_MOVE:
                if (bitmap != null) {
                    if (mode == MODE_DRAG) {
                        // Example: a finger moving from (300, 400) to (320, 390) moves the image
                        // 20 right and 10 up.
                        matrix.postTranslate(event.getX() - lastPoint.x, event.getY() - lastPoint.y);
                        lastPoint.set(event.getX(), event.getY());
                    } else if (mode == MODE_ZOOM) {
                        float distance = distance(event);
                        // Guards the division, since two pointers at the same spot give a spread
                        // of 0. Example: a spread going from 200 to 240 scales by 1.2 about the
                        // midpoint of the two fingers.
                        if (lastDistance > 0) {
                            float scale = distance / lastDistance;
                            matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
                                    (event.getY(0) + event.getY(1)) / 2);
                        }
                        // Each step scales by the ratio to the previous step, so the steps
                        // multiply up to the total change in spread.
                        lastDistance = distance;
                    }
                    // The correction runs before the matrix is shown, so the image never appears
                    // with part of the frame left bare.
                    keepFrameCovered();
                    imageView.setImageMatrix(matrix);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // A finger that stays down drags on from where it is.
                int stay = event.getActionIndex() == 0 ? 1 : 0;
                lastPoint.set(event.getX(stay), event.getY(stay));
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so this view receives every later move and up
        // event.
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * The path shades everything but the frame (even-odd fill: the outer rectangle minus the hole).
     */
    private void updateMask() {
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        // The outer rectangle uses the view's current size, which is why onSizeChanged rebuilds
        // the path.
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (clipType == TYPE_CIRCLE) {
            maskPath.addCircle(frame.centerX(), frame.centerY(), frame.width() / 2, Path.Direction.CW);
        } else {
            maskPath.addRect(frame, Path.Direction.CW);
        }
    }

    /**
     * Scales the image to just cover the frame and centres it on the frame. Waits for both the
     * image and the view's size.
     */
    private void resetMatrix() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // Taking the larger of the two ratios makes the shorter side just fill the frame. Example:
        // a 2000x1500 bitmap and a 900 frame give max(0.45, 0.6) = 0.6, so the image becomes
        // 1200x900.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        // Centring the image: 540 - 600 = -60 and 960 - 450 = 510 place it at x -60..1140 and y
        // 510..1410, over frame (90, 510, 990, 1410).
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    /**
     * Scales the image back up when it became smaller than the frame, then moves it so that no
     * edge of the image lies inside the frame.
     */
    private void keepFrameCovered() {
        // Where the bitmap now lies in view coordinates after the latest touch step.
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        // The value is above 1 only when the image became smaller than the frame on some side.
        // Example: an 800x600 image over a 900 frame gives max(1.125, 1.5) = 1.5, and scaling
        // about the frame centre makes it 1200x900.
        float scale = Math.max(frame.width() / image.width(), frame.height() / image.height());
        if (scale > 1) {
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            // The bounds are mapped again because the scale moved the image's edges.
            image.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(image);
        }
        float dx = 0;
        float dy = 0;
        // Each axis gets at most one shift: after any scale-up the image is at least as large as
        // the frame, so it cannot leave a gap on both sides at once.
        if (image.left > frame.left) {
            dx = frame.left - image.left;
        } else if (image.right < frame.right) {
            dx = frame.right - image.right;
        }
        if (image.top > frame.top) {
            dy = frame.top - image.top;
        } else if (image.bottom < frame.bottom) {
            dy = frame.bottom - image.bottom;
        }
        // Example: an image whose left edge is at 120 with the frame's left at 90 gives dx = -30,
        // which pulls the edge back onto the frame.
        matrix.postTranslate(dx, dy);
    }

    /**
     * Decodes at a power-of-two sample that keeps the image about the screen's longer side, then
     * applies the EXIF rotation when the URI leads to a file. Null when the URI cannot be read.
     */
    private Bitmap decodeBitmap(Uri uri) {
        ContentResolver resolver = getContext().getContentResolver();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The longer screen side is passed as both the target width and the target height to the
        // sample-size helper.
        int maxSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        Bitmap result = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size; no pixels are allocated.
            options.inJustDecodeBounds = true;
            InputStream in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            options.inSampleSize = ImageUtil.calculateInSampleSize(options, maxSide, maxSide);
            options.inJustDecodeBounds = false;
            in = resolver.openInputStream(uri);
            result = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (IOException e) {
            // An unreadable URI, such as a missing file, ends up here and leaves result null.
            e.printStackTrace();
        }
        if (result != null) {
            result = ImageUtil.rotateBitmap(result, readExifDegree(uri));
        }
        return result;
    }

    private int readExifDegree(Uri uri) {
        // EXIF is read from a file path, so an image behind a content URI that has no DATA path is
        // never rotated.
        String path = getRealFilePathFromUri(getContext(), uri);
        int degree = 0;
        if (path != null) {
            try {
                ExifInterface exif = new ExifInterface(path);
                // A missing orientation counts as normal; flipped or transposed values match none
                // of the branches and leave the degree at 0.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    degree = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    degree = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    degree = 270;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return degree;
    }
}
