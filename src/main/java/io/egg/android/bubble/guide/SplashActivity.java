/*
 * Shows a splash screen for two seconds and then asks AuthTokenBiz to fetch the auth token. The
 * destroyed flag is set in onDestroy; if the activity is gone when the timer fires, the fetch is
 * skipped.
 */
package io.egg.android.bubble.guide;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.controller.AuthTokenBiz;

public class SplashActivity extends EggBaseActivity {
    boolean destroyed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopBoxVisible(true);
        if (getSeatLayout() != null) {
            getSeatLayout().setVisibility(View.GONE);
        }
        // The Handler posts to the looper of the thread running onCreate, which is the main
        // thread, so run executes there after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!destroyed){
                    initStatusBar();
                }
            }
        }, 2000L);
    }

    void initStatusBar() {
        AuthTokenBiz.fetchAuthToken(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Read by the delayed runnable; it is written and read on the same main thread.
        destroyed = true;
    }
}
