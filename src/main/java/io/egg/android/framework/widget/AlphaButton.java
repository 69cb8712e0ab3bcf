/*
 * Dims a plain button to half opacity while it is pressed or disabled, and sets full opacity
 * otherwise, by recomputing the alpha whenever the drawable state changes.
 */
package io.egg.android.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按下或不可用时变半透明的按钮
 */
public class AlphaButton extends Button {

    private static final float DIMMED_ALPHA = 0.5f;

    public AlphaButton(Context context) {
        super(context);
    }

    public AlphaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every press and enabled change, so the alpha follows the state.
     */
    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Super runs first so the background still follows the state; an enabled, released button
        // gets 1, and a pressed or disabled one gets 0.5.
        setAlpha(isPressed() || !isEnabled() ? DIMMED_ALPHA : 1f);
    }
}
