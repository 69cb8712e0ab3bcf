/*
 * Chooses a supported preview size for a target height and width and returns it as a width-height
 * pair. An exact match wins. Otherwise it takes the closest height among sizes within 0.05 of the
 * target's height-to-width ratio, and failing that the closest height overall. A null list gives
 * null.
 */
package io.egg.android.framework.widget.video;

import android.hardware.Camera;
import android.util.Pair;

import java.util.List;

public class DefaultPreviewSizeAssignStrategy implements SizeAssignStrategy {

	@Override
	public Pair<Integer, Integer> assignSize(List<Camera.Size> supportPreviewSizes, int deviceLength, int deviceWidth) {
		double ASPECT_TOLERANCE = 0.05;
		double deviceAspectRatio = (double) deviceLength / deviceWidth;
		Pair<Integer, Integer> optimalSize;
		if (supportPreviewSizes == null) {
			optimalSize = null;
		} else {
			// The arguments are swapped into findExactSize's width-then-length order, so target
			// width is compared with candidate widths.
			optimalSize = this.findExactSize(supportPreviewSizes, deviceWidth, deviceLength);
			if (optimalSize == null) {
				double minDiff = Double.MAX_VALUE;
				Camera.Size resultSize = null;

				// closest height among sizes with a matching aspect ratio
				for (Camera.Size candidate : supportPreviewSizes) {
					double ratio = (double) candidate.height / candidate.width;
					// Example: target 1080 high by 1920 wide has ratio 0.5625. 1280x720 (0.5625)
					// passes with a height gap of 360, and 640x480 (0.75) is skipped.
					if (Math.abs(ratio - deviceAspectRatio) > ASPECT_TOLERANCE) {
						continue;
					}
					double heightDiff = Math.abs((double) (candidate.height - deviceLength));
					if (heightDiff < minDiff) {
						resultSize = candidate;
						minDiff = heightDiff;
					}
				}

				// no aspect match: closest height among all sizes
				if (resultSize == null) {
					minDiff = Double.MAX_VALUE;
					for (Camera.Size size : supportPreviewSizes) {
						double heightDiff = Math.abs((double) (size.height - deviceLength));
						if (heightDiff < minDiff) {
							resultSize = size;
							minDiff = heightDiff;
						}
					}
				}
				optimalSize = new Pair<>(resultSize.width, resultSize.height);
			}
		}
		return optimalSize;
	}

	private Pair<Integer, Integer> findExactSize(List<Camera.Size> supportPictureSizes, int deviceWidth, int deviceLength) {
		for (Camera.Size size : supportPictureSizes) {
			if (size.width == deviceWidth && size.height == deviceLength) {
				return new Pair<>(deviceWidth, deviceLength);
			}
		}

		return null;
	}
}
