/*
 * Wraps one opened camera and runs preview, still capture and video recording on it.
 * CameraInitializer builds the handler, and initialize then sizes the parameters and starts
 * preview before takePicture or startRecording are used. release frees both the camera and the
 * recorder. A failed open leaves the camera null, and the methods that use the camera check for
 * that. The context stored by initialize is static and is read by recording and the shutter sound,
 * so initialize must run first.
 */
package io.egg.android.framework.widget.video;

import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Handler;
import android.view.SurfaceHolder;

public class CameraHandler {

	private Handler handler;
	private Camera camera;
	private boolean frontFacing;
	private Camera.Size pictureSize;
	private BubbleMediaRecorder recorder;
	private boolean autoFocus;
	/**
	 * configureParameters casts this to Activity, so initialize must be given an Activity.
	 */
	private static Context appContext;

	@SuppressWarnings("WeakerAccess")
	CameraHandler(Camera camera, boolean frontFacing) {
		this.camera = camera;
		this.frontFacing = frontFacing;
	}

	public static CameraHandler open(boolean front, SurfaceHolder holder) {
		return CameraInitializer.create(front, holder);
	}

	public void initialize(Context context, int height, int width) {
		appContext = context;
		updatePictureSize(height, width);
		startPreview();
	}

	private void updatePictureSize(int height, int width) {
		if (camera != null) {
			Camera.Parameters parameters = CameraParameters.configureParameters(appContext, camera, frontFacing, height, width);
			pictureSize = parameters.getPictureSize();
		}
	}

	public void startPreview() {
		if (this.camera != null) {
			this.camera.startPreview();
		}
	}

	public void takePicture(final RecordingActionListener listener) {
		if (this.camera != null) {
			// With autoFocus set, capture waits for a focus result, and a failed focus reports
			// onCaptureFailed instead.
			if (this.autoFocus) {
				focusThenCapture(listener);
			} else {
				capture(listener, this.camera);
			}
		} else {
			listener.onCaptureFailed();
		}
	}

	public String startRecording() {
		String path = null;
		if (this.camera != null) {
			// A recorder left from an earlier call is stopped and released first.
			stopRecording();
			try {
				// The camera must be unlocked before MediaRecorder is given it. A failure releases
				// the recorder and returns null, as when no camera is open.
				this.camera.unlock();
				this.recorder = BubbleMediaRecorder.create(this.camera, this.frontFacing, appContext);
				this.recorder.start();
				path = recorder.getOutputPath();
			} catch (Exception e) {
				stopRecording();
			}
		}
		return path;
	}

	public void stopRecording() {
		if (this.recorder != null) {
			recorder.setOnErrorListener(null);

			recorder.setPreviewDisplay(null);
			try {
				// MediaRecorder.stop throws a RuntimeException when no valid data was recorded,
				// such as right after start. The finally block still releases the recorder, so the
				// next start builds a new one.
				recorder.stop();
			} catch (RuntimeException e) {
				// ignore
			} finally {
				recorder.release();
				recorder = null;
			}
		}
	}

	private void focusThenCapture(final RecordingActionListener listener) {
		this.camera.autoFocus(new Camera.AutoFocusCallback() {

			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				if (success) {
					capture(listener, camera);
					return;
				}

				listener.onCaptureFailed();
			}

		});
	}

	private void capture(final RecordingActionListener listener, Camera camera) {
		camera.takePicture(shutterCallback, null, new Camera.PictureCallback() {

			@Override
			public void onPictureTaken(byte[] bytes, Camera camera) {
				// pictureSize comes from the last initialize call. The orientation argument is 1
				// for the front camera and 0 otherwise.
				listener.onCaptured(new RecordInfo(pictureSize, bytes, frontFacing, frontFacing ? 1 : 0));
			}

		});
	}

	/**
	 * The camera is stopped and released before the recorder is released.
	 */
	public void release() {
		if (this.camera != null) {
			this.camera.stopPreview();
			this.camera.release();
			this.camera = null;
		}

		if (this.recorder != null) {
			this.recorder.release();
			this.recorder = null;
		}
	}

	public Camera getCamera() {
		return camera;
	}

	private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
			// Plays the system click when the shutter fires, using the static context from
			// initialize.
			AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
			audioManager.playSoundEffect(AudioManager.FLAG_PLAY_SOUND);
		}
	};

}
