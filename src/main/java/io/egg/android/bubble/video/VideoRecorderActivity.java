/*
 * Screen that hosts CameraFragment: start launches it, and onCreate shows the top box, hides the
 * seat layout and attaches the fragment.
 */
package io.egg.android.bubble.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class VideoRecorderActivity extends EggBaseActivity {

    public static final String FRAGMENT_TAG = "VideoRecorderActivity.videoRecorder";

    public static void start(Context context) {
        context.startActivity(new Intent(context, VideoRecorderActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTopBoxVisible(true);
        getSeatLayout().setVisibility(View.GONE);

        showFragment(FRAGMENT_TAG);
    }

    /**
     * Hides the current fragment, then reuses the CameraFragment found by tag (such as one the
     * fragment manager restored after recreation) or adds a new one into activity_content.
     * currentFragment and fragmentManager are inherited state. commitAllowingStateLoss lets the
     * commit run even after state was saved.
     */
    private void showFragment(String tag) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (FRAGMENT_TAG.equals(tag)) {
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new CameraFragment();
                transaction.add(R.id.activity_content, fragment, FRAGMENT_TAG);
            } else {
                transaction.show(fragment);
            }

            currentFragment = fragment;
        }
        transaction.commitAllowingStateLoss();

    }
}
