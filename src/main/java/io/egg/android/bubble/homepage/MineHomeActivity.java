/*
 * Hosts the user's home screen: onCreate sets the title from the title_mine string and places a
 * single MineHomeFragment into activity_content under MINE_HOME_TAG. showFragment hides the
 * fragment held in the inherited currentFragment. It then reuses a fragment already registered
 * under the tag or adds a new one, and commits with commitAllowingStateLoss, the same pattern
 * CreateMineActivity uses.
 */
package io.egg.android.bubble.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class MineHomeActivity extends EggBaseActivity {

    public static final String MINE_HOME_TAG = "MineHomeActivity.MineHome";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(getResources().getString(R.string.title_mine));
        showFragment(MINE_HOME_TAG);
    }

    private void showFragment(String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (null != currentFragment) {
            fragmentTransaction.hide(currentFragment);
        }

        Fragment targetFragment;
        if (MINE_HOME_TAG.equals(tag)) {
            targetFragment = fragmentManager.findFragmentByTag(MINE_HOME_TAG);
            if (null == targetFragment) {
                targetFragment = new MineHomeFragment();
                fragmentTransaction.add(R.id.activity_content, targetFragment, MINE_HOME_TAG);
            } else {
                fragmentTransaction.show(targetFragment);
            }
            currentFragment = targetFragment;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
