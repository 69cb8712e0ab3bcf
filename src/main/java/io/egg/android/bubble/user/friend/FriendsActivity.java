/*
 * Shows the friends list. onCreate sets the title, adds a search button that opens the search
 * screen through SkipManager, and places one FriendsFragment in the activity_content container.
 * showFragment reuses a fragment already registered under TAG_FRIENDS, so a recreated activity
 * shows the restored fragment rather than adding another. It records what is shown in the base
 * class's currentFragment.
 */
package io.egg.android.bubble.user.friend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.controller.SkipManager;

public class FriendsActivity extends EggBaseActivity {
    public static final String TAG_FRIENDS = "FriendsActivity.friend";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(R.string.text_friend_title);
        setMoreButton(R.drawable.search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipManager.goToSearch(FriendsActivity.this);
            }
        });
        showFragment(TAG_FRIENDS);
    }

    private void showFragment(String fragmentTag) {
        Fragment fragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // Any other tag adds nothing and leaves currentFragment unchanged, though the previous
        // fragment has still been hidden.
        if (TAG_FRIENDS.equals(fragmentTag)) {
            fragment = fragmentManager.findFragmentByTag(TAG_FRIENDS);
            if (fragment == null) {
                fragment = new FriendsFragment();
                fragmentTransaction.add(R.id.activity_content, fragment, TAG_FRIENDS);
            } else {
                fragmentTransaction.show(fragment);
            }
            currentFragment = fragment;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
