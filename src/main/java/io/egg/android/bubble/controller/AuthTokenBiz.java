/*
 * Requests an auth token on a new thread with retry and, once the request succeeds, sends the user
 * on through SkipManager.navigateAfterLaunch with the same context.
 */
package io.egg.android.bubble.controller;

import android.content.Context;

import io.egg.android.bubble.net.bean.auth.AuthTokenEntry;
import io.egg.android.bubble.net.bean.auth.AuthTokenResponse;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.TokenSubscriber;

public class AuthTokenBiz {

    public static void fetchAuthToken(final Context context) {
        NetCallback<AuthTokenResponse> netCallback = new NetCallback<AuthTokenResponse>() {
            @Override
            public void onSuccess(AuthTokenResponse result) {
                // Here context must be an Activity whenever navigateAfterLaunch picks
                // CreateMineActivity or SuggestActivity, since both of those paths cast it to
                // finish it.
                SkipManager.navigateAfterLaunch(context);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        };
        TokenSubscriber subscriber = new TokenSubscriber<>(context, netCallback);
        AuthTokenEntry entry = new AuthTokenEntry();
        entry.setSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }
}
