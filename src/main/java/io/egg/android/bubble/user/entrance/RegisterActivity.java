/*
 * Hosts registration: it sets the register title and shows a RegisterFragment in activity_content,
 * reusing one already registered under FRAGMENT_TAG.
 */
package io.egg.android.bubble.user.entrance;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class RegisterActivity extends EggBaseActivity {

    public static final String FRAGMENT_TAG = "RegisterActivity.Register";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(R.string.text_register_title);
        showFragment(FRAGMENT_TAG);
    }

    /**
     * Hides the current fragment, then adds a new RegisterFragment or shows the existing one and
     * records it as currentFragment. The tag lookup keeps a restored fragment from being added
     * twice, and commitAllowingStateLoss lets the commit proceed after state saving.
     */
    private void showFragment(String fragmentTag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (FRAGMENT_TAG.equals(fragmentTag)) {
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new RegisterFragment();
                ft.add(R.id.activity_content, fragment, FRAGMENT_TAG);
            } else {
                ft.show(fragment);
            }
            currentFragment = fragment;
        }
        ft.commitAllowingStateLoss();
    }

}
