/*
 * Receives the result of a takePicture call, either the picture or a failure.
 */
package io.egg.android.framework.widget.video;

public interface RecordingActionListener {
	void onCaptured(RecordInfo info);
	void onCaptureFailed();
}
