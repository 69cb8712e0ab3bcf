/*
 * Hosts the Mine screen. On creation it sets the title and shows MineFragment in activity_content.
 * It reuses a fragment already registered under MINE_TAG instead of adding a second one.
 */
package io.egg.android.bubble.user.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class MineActivity extends EggBaseActivity {

    public static final String MINE_TAG = "MineActivity.Mine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(R.string.text_mine_title);
        switchFragment(MINE_TAG);
    }

    /**
     * Hides the current fragment, then shows or adds the fragment for tag and records it as
     * current. Any tag other than MINE_TAG only hides the current fragment.
     * commitAllowingStateLoss lets the commit run even after state is saved, at the cost that this
     * change may not be restored.
     */
    private void switchFragment(String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }

        if (MINE_TAG.equals(tag)) {
            Fragment mineFragment = fragmentManager.findFragmentByTag(tag);
            if (mineFragment == null) {
                mineFragment = new MineFragment();
                transaction.add(R.id.activity_content, mineFragment, tag);
            } else {
                transaction.show(mineFragment);
            }

            currentFragment = mineFragment;
        }

        transaction.commitAllowingStateLoss();
    }
}
