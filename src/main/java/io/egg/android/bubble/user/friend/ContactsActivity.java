/*
 * Shows the contacts list by setting the screen title and then placing one ContactsFragment in the
 * activity_content container. showFragment looks the fragment up by tag first. A recreated
 * activity therefore shows the fragment the fragment manager restored instead of adding a second
 * copy. The base class's currentFragment is kept pointing at the fragment on screen.
 */
package io.egg.android.bubble.user.friend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class ContactsActivity extends EggBaseActivity {
    public static final String TAG_CONTACTS = "ContactsActivity.contacts";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(R.string.text_contacts_title);
        showFragment(TAG_CONTACTS);
    }

    private void showFragment(String fragmentTag) {
        Fragment fragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        if (TAG_CONTACTS.equals(fragmentTag)) {
            fragment = fragmentManager.findFragmentByTag(TAG_CONTACTS);
            if (fragment == null) {
                fragment = new ContactsFragment();
                fragmentTransaction.add(R.id.activity_content, fragment, TAG_CONTACTS);
            } else {
                fragmentTransaction.show(fragment);
            }
            currentFragment = fragment;
        }
        // Commits even after the activity's state was saved; in that case this change can be lost
        // when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
