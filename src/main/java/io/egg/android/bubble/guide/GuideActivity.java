/*
 * Shows the guide pages as a full-screen activity over a dimmed background by placing a single
 * GuideFragment in its content area. onCreate sizes the window and sets the backdrop, then
 * initStatusBar sets up the base activity's top area and calls showFragment. showFragment hides
 * whatever fragment is current and either adds the guide or shows it again, found by its tag.
 */
package io.egg.android.bubble.guide;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class GuideActivity extends EggBaseActivity {

    public static final String TAG_GUIDE = "GuideActivity.Guide";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Semi-transparent black, so the screen behind shows through dimmed.
        ColorDrawable dw = new ColorDrawable(0x88000000);
        window.setBackgroundDrawable(dw);
        initStatusBar();
    }

    private void initStatusBar() {
        setTopBoxVisible(true);
        getSeatLayout().setVisibility(View.GONE);
        showFragment(TAG_GUIDE);
    }

    private void showFragment(String TAG) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (TAG_GUIDE.equals(TAG)) {
            // Looking the fragment up by tag first means one the fragment manager already holds,
            // for example after the activity is recreated, is shown again instead of a second copy
            // being added.
            Fragment fr = fragmentManager.findFragmentByTag(TAG_GUIDE);
            if (fr == null) {
                fr = new GuideFragment();
                ft.add(R.id.activity_content, fr, TAG_GUIDE);
            } else {
                ft.show(fr);
            }
            currentFragment = fr;
        }
        // commitAllowingStateLoss does not throw when called after the activity's state has been
        // saved, but the transaction may then be lost on restore.
        ft.commitAllowingStateLoss();
    }
}
