/*
 * Hosts the entrance screen: on creation it makes the top box visible and places an
 * EntranceFragment in the activity_content container, reusing one already registered under
 * FRAGMENT_TAG. It relies on fragmentManager and currentFragment from EggBaseActivity.
 */
package io.egg.android.bubble.user.entrance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class EntranceActivity extends EggBaseActivity {

    public static final String FRAGMENT_TAG = "EntranceActivity.Entrance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        setTopBoxVisible(true);
        showFragment(FRAGMENT_TAG);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // update the intent - otherwise, we'll be stuck with the original one
        this.setIntent(intent);
    }

    /**
     * Hides the current fragment, then adds or re-shows the one for fragmentTag; any other tag
     * leaves only the hide. Looking the fragment up by tag first keeps a restored copy from being
     * added twice, and commitAllowingStateLoss lets the commit run after state was saved, though
     * the change may then be lost.
     */
    private void showFragment(String fragmentTag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (FRAGMENT_TAG.equals(fragmentTag)) {
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new EntranceFragment();
                ft.add(R.id.activity_content, fragment, FRAGMENT_TAG);
            } else {
                ft.show(fragment);
            }
            currentFragment = fragment;
        }
        ft.commitAllowingStateLoss();
    }

}
