package io.egg.android.bubble.net.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ViewUtil {
    /**
     * Null views are ignored, and the call is skipped when nothing would change.
     */
    public static void setVisibilityIfChanged(View view, int visibility) {
        if (view == null || view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }

    public static void setAlphaIfChanged(View view, float alpha) {
        if (view == null || view.getAlpha() == alpha) {
            return;
        }
        ViewCompat.setAlpha(view, alpha);
    }

    /**
     * An already visible, opaque view only has its running animation cancelled, without that
     * animation's listener, so a pending fade-out does not hide it. Otherwise the view
     * becomes VISIBLE when the animation starts, after startDelay. setListener replaces any
     * fade-out listener, so an interrupted fade-out will not hide the view later.
     */
    public static void fadeIn(final View view, int duration, int startDelay) {
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1) {
            view.animate().setListener(null).cancel();
            return;
        }
        view.animate().alpha(1).setStartDelay(startDelay).setDuration(duration).setInterpolator(new DecelerateInterpolator())
            .setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    setVisibilityIfChanged(view, View.VISIBLE);
                }
            });
    }

    /**
     * Views already GONE or INVISIBLE keep their state; only their animation is cancelled. A
     * faded-out view ends INVISIBLE, not GONE, so its layout space is kept.
     */
    public static void fadeOut(final View view, int duration, int startDelay) {
        if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE) {
            view.animate().cancel();
            return;
        }
        view.animate().alpha(0).setStartDelay(startDelay).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibilityIfChanged(view, View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibilityIfChanged(view, View.INVISIBLE);
            }
        });
    }

    public static void fadeIn(View view, int duration) {
        fadeIn(view, duration, 0);
    }

    public static void fadeOut(View view, int duration) {
        fadeOut(view, duration, 0);
    }
}
