/*
 * Computes camera parameters for a view of the given size and applies them. configureParameters
 * sets the display orientation from the screen rotation, then picks a preview size through
 * DefaultPreviewSizeAssignStrategy. It then picks a picture size aimed at that preview through
 * DefaultPictureSizeAssignStrategy, enables continuous focus where supported and writes everything
 * back to the camera. CameraHandler reads the picture size from the returned parameters.
 */
package io.egg.android.framework.widget.video;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Pair;
import android.view.Surface;

import java.util.Date;
import java.util.List;

public class CameraParameters {

	public static Camera.Parameters configureParameters(Context context, Camera camera, boolean frontFacing, int height, int width) {
		// Orientation is computed from the info of the camera facing the way the passed one does.
		camera = setCameraOrientation((Activity) context,
				frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK, camera);
		Camera.Parameters parameters = applyPreviewSize(height, width, camera.getParameters());
		Camera.Size previewSize = parameters.getPreviewSize();
		// The chosen preview's width and height are the first target for the picture size.
		parameters = applyPictureSize(previewSize.width, previewSize.height, parameters);
		parameters = enableContinuousFocus(parameters);
		camera.setParameters(parameters);

		return parameters;
	}

	public static Camera setCameraOrientation(Activity activity, int cameraType, Camera camera) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		int orientation = 0;

		Camera.getCameraInfo(cameraType, info);
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;

		switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
		}

		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// The front camera's image is mirrored, so the sum is negated: a sensor at 270 with
			// rotation 0 gives 270, then (360 - 270) % 360 = 90.
			orientation = (info.orientation + degrees) % 360;
			orientation = (360 - orientation) % 360;
		} else {
			// A back sensor at 90 on a display rotated 90 gives (90 - 90 + 360) % 360 = 0. Adding
			// 360 keeps the value non-negative.
			orientation = (info.orientation - degrees + 360) % 360;
		}

		camera.setDisplayOrientation(orientation);

		return camera;
	}

	private static Camera.Parameters enableContinuousFocus(Camera.Parameters parameters) {
		// Sets the GPS timestamp to the current time in whole seconds since the epoch.
		parameters.setGpsTimestamp(new Date().getTime() / 1000);

		// Continuous-picture focus is set only when the camera lists it; otherwise the current
		// focus mode stays.
		for (String focusMode : parameters.getSupportedFocusModes()) {
			if (focusMode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				break;
			}
		}

		return parameters;
	}

	private static Camera.Parameters applyPreviewSize(int height, int width, Camera.Parameters parameters) {
		Pair<Integer, Integer> previewSize = choosePreviewSize(parameters.getSupportedPreviewSizes(), height, width);
		parameters.setPreviewSize(previewSize.first, previewSize.second);
		return parameters;
	}

	private static Camera.Parameters applyPictureSize(int deviceWidth, int deviceLength, Camera.Parameters parameters) {
		Pair<Integer, Integer> pictureSize = choosePictureSize(parameters.getSupportedPictureSizes(), deviceWidth, deviceLength);
		// A null choice leaves the camera's existing picture size in place.
		if (pictureSize != null) {
			parameters.setPictureSize(pictureSize.first, pictureSize.second);
		}
		return parameters;
	}

	private static Pair<Integer, Integer> choosePreviewSize(List<Camera.Size> previewSizes, int height, int width) {
		SizeAssignStrategy previewSizeStrategy = new DefaultPreviewSizeAssignStrategy();
		return previewSizeStrategy.assignSize(previewSizes, height, width);
	}

	private static Pair<Integer, Integer> choosePictureSize(List<Camera.Size> pictureSizes, int deviceWidth, int deviceLength) {
		SizeAssignStrategy strategy = new DefaultPictureSizeAssignStrategy();
		return strategy.assignSize(pictureSizes, deviceWidth, deviceLength);
	}
}
