/*
 * Hosts the profile-creation screen: onCreate makes the back control visible and puts a single
 * CreateMineFragment, tagged CREATE_MINE_TAG, into the activity_content container. goBack is
 * overridden with an empty body.
 */
package io.egg.android.bubble.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class CreateMineActivity extends EggBaseActivity {

    public static final String CREATE_MINE_TAG = "CreateMineActivity.CreateMine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    @Override
    protected void goBack() {

    }

    private void initStatusBar() {
        setBackVisible(true);
        showFragment(CREATE_MINE_TAG);
    }

    /**
     * Hides the fragment recorded in the inherited currentFragment, then either reuses the
     * fragment found under the tag, such as one restored after recreation, or adds a new one, so
     * the container never holds two copies. commitAllowingStateLoss lets the commit go through
     * even after state has been saved.
     */
    private void showFragment(String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (null != currentFragment) {
            fragmentTransaction.hide(currentFragment);
        }

        Fragment targetFragment;
        if (CREATE_MINE_TAG.equals(tag)) {
            targetFragment = fragmentManager.findFragmentByTag(CREATE_MINE_TAG);
            if (null == targetFragment) {
                targetFragment = new CreateMineFragment();
                fragmentTransaction.add(R.id.activity_content, targetFragment, CREATE_MINE_TAG);
            } else {
                fragmentTransaction.show(targetFragment);
            }
            currentFragment = targetFragment;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
