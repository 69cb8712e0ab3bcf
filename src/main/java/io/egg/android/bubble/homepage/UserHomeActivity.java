/*
 * Hosts the user home screen: onCreate reads an optional bundle from the launching intent, then
 * shows UserHomeFragment in the content container, creating it with that bundle as arguments or
 * showing again the instance the fragment manager already holds.
 */
package io.egg.android.bubble.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class UserHomeActivity extends EggBaseActivity {
    public static final String USER_HOME_FRAGMENT_TAG = "UserHomeActivity.UserHome";
    public static final String EXTRA_TO_USERHOME = "to_userhome_extra";
    public static final String EXTRA_ROOT_FRIEND_INFO = "root_friend_info";
    public static final String EXTRA_DELIVERER_FRIEND_INFO = "deliverer_friend_info";
    public static final String EXTRA_IS_MULTI_DELIVER = "is_multi_delive";

    Bundle extraBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra leaves extraBundle null, and the fragment then gets no arguments.
            extraBundle = getIntent().getBundleExtra(EXTRA_TO_USERHOME);
        }
        initStatusBar();
    }

    private void initStatusBar() {
        switchFragment(USER_HOME_FRAGMENT_TAG);
    }

    private void switchFragment(String tag) {
        // fragmentManager and currentFragment come from the base activity; whichever fragment was
        // current is hidden before the target is shown.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (USER_HOME_FRAGMENT_TAG.equals(tag)) {
            // After a recreation the manager already holds the tagged fragment, so it is shown
            // again instead of a second copy being added.
            Fragment targetFragment = fragmentManager.findFragmentByTag(USER_HOME_FRAGMENT_TAG);
            if (targetFragment == null) {
                targetFragment = new UserHomeFragment();
                transaction.add(R.id.activity_content, targetFragment, USER_HOME_FRAGMENT_TAG);
            } else {
                transaction.show(targetFragment);
            }
            if (extraBundle != null && !targetFragment.isAdded()) {
                // Only a new fragment takes the bundle: a restored one is already active and keeps the
                // arguments it was saved with.
                targetFragment.setArguments(extraBundle);
            }
            currentFragment = targetFragment;
        }
        // Allowing state loss lets the switch commit even after state has been saved, at the cost
        // of the change being absent from that saved state.
        transaction.commitAllowingStateLoss();
    }
}
