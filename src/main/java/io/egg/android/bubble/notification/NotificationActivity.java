/*
 * Shows the notification list inside the base activity's content area, under the notifications
 * title. showFragment hides the fragment held in the inherited currentFragment and shows the one
 * registered under fragmentTag. When no such fragment exists yet, it adds a new one. The shown
 * fragment becomes currentFragment.
 */
package io.egg.android.bubble.notification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;

public class NotificationActivity extends EggBaseActivity {

    public static final String fragmentTag = "NoficationActivity.Notification";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initStatusBar();
    }

    private void initStatusBar(){
        setTitleText(getResources().getString(R.string.title_notification));
        showFragment(fragmentTag);
    }

    private void showFragment(String s){
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        if(currentFragment!=null){
            transaction.hide(currentFragment);
        }
        if(fragmentTag.equals(s)){
            // Looking the fragment up by tag first means a fragment the FragmentManager restored
            // after a recreate is shown again, not added a second time.
            Fragment fragment=fragmentManager.findFragmentByTag(fragmentTag);
            if(fragment==null){
                fragment=new NotificationFragment();
                transaction.add(R.id.activity_content,fragment,fragmentTag);
            }else{
                transaction.show(fragment);
            }
            currentFragment=fragment;
        }
        // Committing while allowing state loss lets this run even after the activity state was
        // saved, at the cost that such a change may not be restored.
        transaction.commitAllowingStateLoss();
    }
}
