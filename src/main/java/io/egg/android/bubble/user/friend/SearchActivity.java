/*
 * Shows the search screen by setting the title and placing one SearchFragment in the
 * activity_content container. showFragment reuses a fragment already registered under TAG_SEARCH,
 * so a recreated activity shows the restored fragment rather than adding another. It hides the
 * previous currentFragment, stores the shown one there and commits even after state was saved.
 */
package io.egg.android.bubble.user.friend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class SearchActivity extends EggBaseActivity {
    public static final String TAG_SEARCH = "SearchActivity.search";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
    }

    private void initStatusBar() {
        setTitleText(R.string.text_search_title);
        showFragment(TAG_SEARCH);
    }

    private void showFragment(String fragmentTag) {
        Fragment fragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        // Other tags add nothing and leave currentFragment as it was.
        if (TAG_SEARCH.equals(fragmentTag)) {
            fragment = fragmentManager.findFragmentByTag(TAG_SEARCH);
            if (fragment == null) {
                fragment = new SearchFragment();
                fragmentTransaction.add(R.id.activity_content, fragment, TAG_SEARCH);
            } else {
                fragmentTransaction.show(fragment);
            }
            currentFragment = fragment;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
