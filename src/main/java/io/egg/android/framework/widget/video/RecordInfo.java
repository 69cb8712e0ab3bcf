/*
 * Holds one still capture: the JPEG bytes, the picture size set before capture, the facing flag
 * and an orientation that CameraHandler sets to 1 for front and 0 for back.
 */
package io.egg.android.framework.widget.video;

import android.hardware.Camera;

public class RecordInfo {

	private byte[] data;
	private Camera.Size size;
	private boolean frontFacing;
	private int orientation;

	public RecordInfo(Camera.Size size, byte[] data, boolean frontFacing, int orientation) {
		this.size = size;
		this.data = data;
		this.frontFacing = frontFacing;
		this.orientation = orientation;
	}

	public Camera.Size getSize() {
		return size;
	}

	public byte[] getData() {
		return data;
	}

	public int getDataLength() {
		return data.length;
	}

	/**
	 * Width and height come from the size set in initialize, not from the captured bytes.
	 */
	public int getWidth() {
		return size.width;
	}

	public int getHeight() {
		return size.height;
	}

	public boolean isFrontFacing() {
		return frontFacing;
	}

	public int getOrientation() {
		return orientation;
	}
}
