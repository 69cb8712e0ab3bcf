/*
 * Opens a camera of the requested facing, binds it to a preview surface and wraps it in a
 * CameraHandler. create catches any failure from opening or binding, releases a partly opened
 * camera and still returns a handler, which then holds null. Below API 9 the no-argument open is
 * used, and front-camera detection reports false.
 */
package io.egg.android.framework.widget.video;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

public class CameraInitializer {

	public static CameraHandler create(boolean front, SurfaceHolder holder) {
		Camera camera = null;

		try {
			camera = openCamera(front);
			camera.setPreviewDisplay(holder);
		} catch (Exception e) {
			if (camera != null) {
				camera.release();
				camera = null;
			}
		}

		return new CameraHandler(camera, front);
	}

	private static Camera openCamera(boolean openFrontCamera) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? openWithFallback(openFrontCamera) : Camera.open();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static Camera openWithFallback(boolean openFrontCamera) {
		Camera camera = null;

		if (openFrontCamera) {
			camera = openByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
		} else {
			camera = openByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
		}

		// When no camera faces the requested way, the back-facing constant is passed as the id to
		// Camera.open. An exception there reaches create's catch.
		return camera == null ? Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK) : camera;
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static Camera openByFacing(int cameraFacing) {
		Camera camera = null;

		int cameraId = -1;
		Camera.CameraInfo camInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();

		// The first camera whose facing matches is opened, and null is returned when none match.
		for (int index = 0; index < numberOfCameras; ++index) {
			Camera.getCameraInfo(index, camInfo);

			if (camInfo.facing == cameraFacing) {
				cameraId = index;
				camera = Camera.open(cameraId);
				break;
			}
		}

		return camera;
	}

	public static boolean hasFrontCamera() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && detectFrontCamera();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private static boolean detectFrontCamera() {
		boolean hasFront = false;

		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int numberOfCameras = Camera.getNumberOfCameras();

		for (int cameraId = 0; cameraId < numberOfCameras; ++cameraId) {
			Camera.getCameraInfo(cameraId, cameraInfo);

			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				hasFront = true;
				break;
			}
		}

		return hasFront;
	}
}
