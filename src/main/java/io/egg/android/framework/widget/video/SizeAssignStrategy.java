/*
 * Picks one size from a supported list for a target size, as a width-height pair or null.
 */
package io.egg.android.framework.widget.video;

import android.hardware.Camera;
import android.util.Pair;

import java.util.List;

public interface SizeAssignStrategy {
	Pair<Integer, Integer> assignSize(List<Camera.Size> previewSizes, int height, int width);
}
