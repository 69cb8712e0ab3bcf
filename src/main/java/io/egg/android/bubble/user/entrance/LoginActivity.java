/*
 * Hosts the phone login screen: it sets the login title and shows a LoginFragment in
 * activity_content, reusing one already registered under FRAGMENT_TAG instead of adding a
 * duplicate.
 */
package io.egg.android.bubble.user.entrance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class LoginActivity extends EggBaseActivity {

    public static final String FRAGMENT_TAG = "LoginActivity.Login";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(R.string.text_login_title);
        showFragment(FRAGMENT_TAG);
    }

    /**
     * Same hide-then-add-or-show sequence as EntranceActivity; only FRAGMENT_TAG adds or shows
     * anything, and commitAllowingStateLoss accepts that the transaction may be dropped if state
     * was already saved.
     */
    private void showFragment(String fragmentTag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (FRAGMENT_TAG.equals(fragmentTag)) {
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LoginFragment();
                ft.add(R.id.activity_content, fragment, FRAGMENT_TAG);
            } else {
                ft.show(fragment);
            }
            currentFragment = fragment;
        }
        ft.commitAllowingStateLoss();
    }

}
