/*
 * Hosts a single SuggestFragment under the suggest title, placing it in activity_content on
 * creation through the inherited fragmentManager and currentFragment.
 */
package io.egg.android.bubble.suggest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class SuggestActivity extends EggBaseActivity {
    public static final String TAG_SUGGEST = "SuggestActivity.suggest";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initStatusBar();

    }

    private void initStatusBar(){
        setTitleText(R.string.text_suggest_title);
        showFragment(TAG_SUGGEST);
    }

    private void showFragment(String fragmentTag) {
        Fragment fragment;
        // Hides whichever fragment was current, then reuses one already registered under the tag,
        // as after the activity is recreated, instead of adding a second copy.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if(null != currentFragment){
            ft.hide(currentFragment);
        }
        if (TAG_SUGGEST.equals(fragmentTag)) {
            fragment = fragmentManager.findFragmentByTag(TAG_SUGGEST);
            if (null != fragment) {
                ft.show(fragment);
            } else {
                fragment = new SuggestFragment();
                ft.add(R.id.activity_content, fragment, TAG_SUGGEST);
            }
            currentFragment = fragment;
        }
        // Allows the commit after state has been saved instead of throwing, at the cost that the
        // change can be lost on restore.
        ft.commitAllowingStateLoss();
    }


}
