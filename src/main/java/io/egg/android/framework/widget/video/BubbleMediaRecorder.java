/*
 * Builds a MediaRecorder that records camera video and microphone audio to a timestamped MPEG-4
 * file in the app's external files directory. create configures and prepares it, and getOutputPath
 * gives the caller that file's path.
 */
package io.egg.android.framework.widget.video;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BubbleMediaRecorder extends MediaRecorder {

	private static final String TAG = "BUBBLE_MEDIA_RECORDER";
	private String outputPath;
	/**
	 * Reassigned on every create call, before createOutputFile reads it.
	 */
	public static File storageDir;

	public static BubbleMediaRecorder create(Camera camera, boolean frontFacing, Context context) {

		BubbleMediaRecorder recorder = new BubbleMediaRecorder();

		recorder.setCamera(camera);
		recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
		// Sources come before the output format, and the format before sizes and encoders, as
		// MediaRecorder requires.
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

		if (frontFacing) {
			recorder.setOrientationHint(270);
		} else {
			recorder.setOrientationHint(90);
		}

		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

		// The profile supplies only the audio channel count, and the recording is capped at 15000
		// ms.
		CamcorderProfile camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
		recorder.setMaxDuration(15 * 1000);
		recorder.setVideoSize(ImageSizeConstraint.HD_WIDTH, ImageSizeConstraint.HD_HEIGHT);
		recorder.setVideoFrameRate(30);
		recorder.setVideoEncodingBitRate(1500000);
		recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		recorder.setAudioChannels(camcorderProfile.audioChannels);
		recorder.setAudioEncodingBitRate(64000);
		recorder.setAudioSamplingRate(44100);

		storageDir = new File(context.getExternalFilesDir(null).getAbsolutePath());

		recorder.outputPath = createOutputFile().getAbsolutePath();

		recorder.setOutputFile(recorder.outputPath);
		try {
			// A failed prepare is only logged, and the recorder is still returned; its start then
			// throws, which CameraHandler catches.
			recorder.prepare();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		return recorder;
	}

	public String getOutputPath() {
		return outputPath;
	}

	/**
	 * Names the file by the current time to the second, and returns null when the directory
	 * neither exists nor can be made.
	 */
	private static File createOutputFile() {

		File outputFile = null;

		if (storageDir.exists() || storageDir.mkdirs()) {
			String timeStamp = new SimpleDateFormat("'IMG_'yyyyMMddHHmmss'.mp4'").format(new Date());
			outputFile = new File(storageDir.getAbsolutePath(), timeStamp);

			Log.e(TAG, storageDir.getAbsolutePath());
		} else {
			Log.e(TAG, "Failed to create storage directory: " + storageDir.getAbsolutePath());
		}

		return outputFile;
	}
}
