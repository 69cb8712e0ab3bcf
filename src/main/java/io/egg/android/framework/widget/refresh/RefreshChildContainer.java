/*
 * Wraps the refresh layout's content and forwards vertical-scroll queries to its first child, so a
 * pull starts only when that child is at its top.
 */
package io.egg.android.framework.widget.refresh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FRefreshView 的内容容器。The refresh layout asks its direct child whether it can scroll up; a
 * plain FrameLayout never can, so this one answers for the view it holds (a WebView, for
 * example).
 */
public class RefreshChildContainer extends FrameLayout {

    public RefreshChildContainer(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Only the first child is asked; with no child the answer is false, so the layout treats
        // the content as scrolled to the top and lets the pull begin.
        View child = getChildAt(0);
        return child != null && child.canScrollVertically(direction);
    }
}
