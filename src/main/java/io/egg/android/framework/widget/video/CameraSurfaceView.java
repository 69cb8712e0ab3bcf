/*
 * Owns at most one CameraHandler, created in surfaceCreated through openCamera and released in
 * surfaceDestroyed through stopPreview. Recording, stopping and focusing all go through that
 * handler and do nothing while it is null, so calls made before the surface exists or after
 * release are ignored. Taps act on finger up: the listener is told first, then the point is mapped
 * from view pixels to sensor coordinates and a single auto-focus runs there.
 */
package io.egg.android.framework.widget.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Collections;

/**
 * Camera preview and recorder surface. The camera opens when the surface is created and is
 * released when it is destroyed or stopPreview() is called; openCamera() reopens it, for example
 * with the other lens. A tap reports the touch to the CameraFocusListener and focuses the camera
 * there.
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Told of every tap on the preview, in this view's coordinates.
	 */
	public interface CameraFocusListener {
		void onCameraFocus(MotionEvent event);
	}

	/**
	 * The preview is shown in portrait, turned 90 degrees from the sensor, whose focus areas are
	 * given in -1000..1000 on both axes.
	 */
	private static final int PREVIEW_ROTATION = 90;
	/**
	 * Half the side of the square focus area in sensor units: 100 gives a 200 x 200 square, one
	 * hundredth of the 2000 x 2000 sensor space.
	 */
	private static final int FOCUS_AREA_HALF = 100;
	/**
	 * Camera.Area weights run from 1 to 1000; with a single area, any valid weight has the same
	 * effect.
	 */
	private static final int FOCUS_AREA_WEIGHT = 1000;

	/**
	 * Null until the surface is created and again after stopPreview; every user of it checks for
	 * null first.
	 */
	private CameraHandler cameraHandler;
	/**
	 * Read when the surface is created, and on every tap to mirror the focus mapping for the front
	 * lens.
	 */
	private boolean selfshot;
	private CameraFocusListener cameraFocusListener;

	public CameraSurfaceView(Context context) {
		super(context);
		// Without registering this view as the holder's callback, surfaceCreated never fires and
		// the camera never opens.
		getHolder().addCallback(this);
	}

	public CameraSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The inflated-from-XML path needs the same registration as the one-argument constructor.
		getHolder().addCallback(this);
	}

	/**
	 * The lens used when the surface is next created; openCamera() takes its own flag.
	 */
	public void setSelfshot(boolean selfshot) {
		// The tap mapping reads this at once, but the lens changes only on the next surfaceCreated
		// or through stopPreview followed by openCamera.
		this.selfshot = selfshot;
	}

	public void setCameraFocusListener(CameraFocusListener cameraFocusListener) {
		// Null is allowed; onTouchEvent checks for it before calling.
		this.cameraFocusListener = cameraFocusListener;
	}

	/**
	 * Opens the front or back camera on this surface and starts its preview. The context must be
	 * an Activity (CameraParameters reads the display rotation from it). Call stopPreview() first
	 * when a camera is already open.
	 */
	public void openCamera(boolean front) {
		// Overwrites any handler already held without calling release() on it.
		cameraHandler = CameraHandler.open(front, getHolder());
		// Camera sizes are landscape, so the portrait view's width is the camera's height.
		cameraHandler.initialize(getContext(), getWidth(), getHeight());
	}

	/**
	 * Starts recording and returns the output file's path, or null when no camera is open or the
	 * recorder did not start.
	 */
	public String startRecord() {
		String path = null;
		// This guard covers calls made before surfaceCreated and after stopPreview.
		if (cameraHandler != null) {
			path = cameraHandler.startRecording();
		}
		return path;
	}

	public void stopRecord() {
		// Ignored when no camera is open.
		if (cameraHandler != null) {
			cameraHandler.stopRecording();
		}
	}

	/**
	 * Stops the preview and releases the camera; a second call does nothing.
	 */
	public void stopPreview() {
		if (cameraHandler != null) {
			cameraHandler.release();
			// Clearing the field makes a later surfaceDestroyed, and any record or focus call,
			// skip the camera.
			cameraHandler = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Every new surface opens a fresh handler with the lens flag set by setSelfshot.
		openCamera(selfshot);
	}

	/**
	 * Size changes are not passed on; the handler keeps the width and height that openCamera gave
	 * it.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Releases the handler before its surface goes away, so the handler never outlives the
		// surface it previews on.
		stopPreview();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_UP acts, so a drag that ends on the view also counts as a tap; down and move
		// events are consumed and do nothing.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (cameraFocusListener != null) {
				// Called even when no camera is open, because focusOn returns early on its own.
				cameraFocusListener.onCameraFocus(event);
			}
			focusOn(event.getX(), event.getY());
			// Fires any OnClickListener and the accessibility click, as an onTouchEvent override
			// is expected to.
			performClick();
		}
		// The down event is taken so that the up event of the tap arrives here.
		return true;
	}

	/**
	 * Sets the focus area around the point when the camera supports focus areas, then runs one
	 * auto-focus and goes back to the continuous focus that CameraParameters set.
	 */
	private void focusOn(float x, float y) {
		// A missing handler and a handler without a camera both end the focus request silently.
		Camera camera = cameraHandler == null ? null : cameraHandler.getCamera();
		if (camera == null) {
			return;
		}
		// Current parameters are fetched, so writing them back changes only the focus areas.
		Camera.Parameters parameters = camera.getParameters();
		// A camera that reports zero focus areas skips the area but still gets the one-shot
		// auto-focus below.
		if (parameters.getMaxNumFocusAreas() > 0) {
			// camera coordinates -> view coordinates, inverted; the front lens is mirrored
			Matrix cameraToView = new Matrix();
			// Mirroring is applied in sensor space, before the rotation and the scaling to the
			// view.
			cameraToView.setScale(selfshot ? -1 : 1, 1);
			cameraToView.postRotate(PREVIEW_ROTATION);
			// Applied after the rotation, so the 2000-unit range spans the view's own width and
			// height.
			cameraToView.postScale(getWidth() / 2000f, getHeight() / 2000f);
			cameraToView.postTranslate(getWidth() / 2f, getHeight() / 2f);
			Matrix viewToCamera = new Matrix();
			// Back-lens example: sensor (x, y) maps to view (w/2 − y·w/2000, h/2 + x·h/2000), so a
			// tap at the view's top-left (0, 0) maps back to sensor (−1000, 1000) and a tap at the
			// centre maps to (0, 0). With a zero width or height, invert returns false and leaves
			// viewToCamera as identity.
			cameraToView.invert(viewToCamera);
			float[] point = {x, y};
			viewToCamera.mapPoints(point);

			// Clamping the centre to ±900 keeps the whole square inside −1000..1000; a mapped x of
			// −1000 becomes −900, giving left −1000 and right −800.
			int centerX = clamp(Math.round(point[0]), -1000 + FOCUS_AREA_HALF, 1000 - FOCUS_AREA_HALF);
			int centerY = clamp(Math.round(point[1]), -1000 + FOCUS_AREA_HALF, 1000 - FOCUS_AREA_HALF);
			Rect area = new Rect(centerX - FOCUS_AREA_HALF, centerY - FOCUS_AREA_HALF,
					centerX + FOCUS_AREA_HALF, centerY + FOCUS_AREA_HALF);
			// A singleton list replaces any earlier areas with this one.
			parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, FOCUS_AREA_WEIGHT)));
			// Written before autoFocus, so this focus run uses the new area.
			camera.setParameters(parameters);
		}
		// Stops any focus run still in progress, such as one from a quick earlier tap, before
		// starting this one.
		camera.cancelAutoFocus();
		camera.autoFocus(new Camera.AutoFocusCallback() {

			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				// An auto-focus locks the focus; cancelling it resumes continuous focus.
				camera.cancelAutoFocus();
			}

		});
	}

	private static int clamp(int value, int min, int max) {
		// Caps at max first, then raises to min; with −900 and 900, 1200 becomes 900 and −5 stays
		// −5.
		return Math.max(min, Math.min(max, value));
	}
}
