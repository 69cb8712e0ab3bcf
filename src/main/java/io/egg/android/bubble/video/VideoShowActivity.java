/*
 * Main video screen that hosts VideoShowFragment. onCreate registers the stored user with
 * Intercom, then setupContent registers for push when a profile exists and attaches the fragment.
 * Exiting through back needs two presses within two seconds, tracked by exitPending and reset
 * through exitHandler. onResume shows the guide dialog while the first-guide flag is unset, and
 * onNewIntent passes videos from the extras to the fragment and can start a reply.
 */
package io.egg.android.bubble.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.db.sp.profile.bean.ProfileSpBean;
import io.egg.android.bubble.guide.GuideDialog;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.framework.application.BaseApplication;
import io.egg.android.framework.baseutils.L;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;

public class VideoShowActivity extends EggBaseActivity {

    public static final String FRAGMENT_TAG = "VideoShowActivity.Video";
    private GuideDialog guideDialog = null;
    /**
     * The what value of the reset message; exitHandler handles no other message.
     */
    private static final int MSG_RESET_EXIT = 0;

    /**
     * True between a first back press and the reset two seconds later; a second press while it is
     * true exits.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * The exit path ends the app through BaseApplication, then kills the process and calls
     * System.exit, so no later code in the activity runs.
     */
    private void handleBackPress() {
        if (exitPending) {
            BaseApplication.exitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            exitPending = true;
            showToast("再按一次退出");
            //after 2 sec, reset exitPending
            exitHandler.sendEmptyMessageDelayed(MSG_RESET_EXIT, 2 * 1000);
        }
    }

    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it
     * posts to that thread's looper. A press after the reset starts a new two-second window.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_RESET_EXIT:
                    exitPending = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Identifies the user with Intercom, using the id from SpProvider, before any content is
        // set up.
        Intercom.client().registerIdentifiedUser(Registration.create().withUserId(SpProvider.getUserId()));
        setupContent();
    }

    private void setupContent() {
        setTopBoxVisible(true);
        getSeatLayout().setVisibility(View.GONE);
        try {
            ProfileSpBean sp = ProfileSpProvider.getBean();
            // A missing profile bean only skips the push registration. A thrown exception is only
            // printed. showFragment runs in either case.
            UserInfo user = sp == null ? null : sp.getUserInfo();
            if (user != null) {
                XGPushConfig.enableDebug(this, false);
                XGPushManager.registerPush(getApplicationContext(), user.getUserId());
                L.debug("XGuid=" + user.getUserId());
                L.debug("XGtoken=" + XGPushConfig.getToken(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showFragment(FRAGMENT_TAG);
    }

    private void showFragment(String tag) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (FRAGMENT_TAG.equals(tag)) {
            Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new VideoShowFragment();
                transaction.add(R.id.activity_content, fragment, FRAGMENT_TAG);
            } else {
                transaction.show(fragment);
            }
            currentFragment = fragment;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is shown on every resume while isFirstGuide returns false. One instance is
        // created the first time it is needed and then reused.
        if (!SpProvider.isFirstGuide()) {
            if (guideDialog == null) {
                guideDialog = new GuideDialog(this);
            }
            guideDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog only if one was created.
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A "self" extra adds that video to the top of the list. Both this case and the comment
        // case below need the shown fragment to be a VideoShowFragment; otherwise the extra is
        // ignored.
        if (intent.getExtras()!= null && intent.getExtras().getSerializable("self")!=null&&currentFragment instanceof VideoShowFragment){
            ((VideoShowFragment)currentFragment).addVideoTop((VideoFeedsInfo) intent.getExtras().getSerializable("self"));
        }

        if (intent.getExtras()!= null && intent.getExtras().getSerializable("comment")!=null&&currentFragment instanceof VideoShowFragment){
            ((VideoShowFragment)currentFragment).addVideoTop((VideoFeedsInfo) intent.getExtras().getSerializable("comment"));
            // Reply mode starts only when the nickname is non-empty and comment_id is non-zero.
            // The static replyNickname and replyTargetId are assigned after startReply is called.
            if (!TextUtils.isEmpty(intent.getExtras().getString("nickname","")) &&intent.getExtras().getInt("comment_id",0)!=0){
                ((VideoShowFragment)currentFragment).startReply(intent.getExtras().getString("nickname",""));
                VideoShowFragment.replyNickname = intent.getExtras().getString("nickname","");
                VideoShowFragment.replyTargetId = intent.getExtras().getInt("comment_id",0);
            }
        }
        // setIntent makes later getIntent calls return this intent instead of the one that
        // launched the activity.
        setIntent(intent);
    }

}
