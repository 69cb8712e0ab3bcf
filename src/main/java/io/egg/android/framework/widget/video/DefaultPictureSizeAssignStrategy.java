/*
 * Chooses a supported picture size for a target width and height. It tries an exact match, then
 * 1920x1080, then 1280x720. Last it tries the narrowest size that is at least as wide as the
 * target and has the same height-to-width ratio, and it returns null when all four fail.
 */
package io.egg.android.framework.widget.video;

import android.hardware.Camera;
import android.util.Pair;

import java.util.List;

public class DefaultPictureSizeAssignStrategy implements SizeAssignStrategy {

	@Override
	public Pair<Integer, Integer> assignSize(List<Camera.Size> supportPictureSizes, int deviceWidth, int deviceLength) {
		double aspectRatio = 0.0;

		for (Camera.Size size : supportPictureSizes) {
			aspectRatio = (double) size.height / size.width;
		}

		// Example: for a target of 1440x1080 that is not listed, a listed 1920x1080 is returned
		// even though its ratio differs.
		Pair<Integer, Integer> pictureSize = this.findExactSize(supportPictureSizes, deviceWidth, deviceLength);
		if (pictureSize == null) {
			pictureSize = this.findExactSize(supportPictureSizes, ImageSizeConstraint.FULL_HD_WIDTH, ImageSizeConstraint.FULL_HD_HEIGHT);
		}
		if (pictureSize == null) {
			pictureSize = this.findExactSize(supportPictureSizes, ImageSizeConstraint.HD_WIDTH, ImageSizeConstraint.HD_HEIGHT);
		}
		if (pictureSize == null) {
			pictureSize = this.findClosestAspectSize(supportPictureSizes, deviceWidth, deviceLength);
		}

		return pictureSize;
	}

	private Pair<Integer, Integer> findExactSize(List<Camera.Size> supportPictureSizes, int deviceWidth, int deviceLength) {
		for (Camera.Size size : supportPictureSizes) {
			if (size.width == deviceWidth && size.height == deviceLength) {
				return new Pair<>(deviceWidth, deviceLength);
			}
		}

		return null;
	}

	/**
	 * Picks the smallest width no less than deviceWidth whose height/width is within 0.001 of
	 * deviceLength/deviceWidth.
	 */
	private Pair<Integer, Integer> findClosestAspectSize(List<Camera.Size> supportPictureSizes, int deviceWidth, int deviceLength) {
		double aspectRatio = (double) deviceLength / deviceWidth;
		double delta = 0.001;

		int minWidth = Integer.MAX_VALUE;
		int matchedHeight = 0;

		for (Camera.Size size : supportPictureSizes) {
			double ratio = (double) size.height / size.width;
			// Target 960x540 (ratio 0.5625) with sizes 640x360, 1600x900 and 2560x1440: 640 is too
			// narrow, and 1600x900 beats 2560x1440 as the smaller width.
			if (size.width < minWidth && size.width >= deviceWidth && Math.abs(ratio - aspectRatio) < delta) {
				minWidth = size.width;
				matchedHeight = size.height;
			}
		}

		return minWidth < Integer.MAX_VALUE ? new Pair<>(minWidth, matchedHeight) : null;
	}
}
