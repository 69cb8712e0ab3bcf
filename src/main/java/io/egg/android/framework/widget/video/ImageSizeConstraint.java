/*
 * Fixed 720p and 1080p sizes, used as fallback picture sizes and as the recording video size.
 */
package io.egg.android.framework.widget.video;

public class ImageSizeConstraint {
	public static final int HD_WIDTH = 1280;
	public static final int HD_HEIGHT = 720;
	public static final int FULL_HD_WIDTH = 1920;
	public static final int FULL_HD_HEIGHT = 1080;
}
