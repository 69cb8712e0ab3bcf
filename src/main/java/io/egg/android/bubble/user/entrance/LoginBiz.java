/*
 * Static entry points for phone login, code requests and logout. Each network call builds a
 * callback and wraps it in a subscriber with the context. It packs the request and subscriber into
 * an entry and passes it to Network.INSTANCE.executeOnNewThreadWithRetry; only the login callback
 * acts on its result. Logout undoes what a login stores (preference values, the cached profile and
 * all Realm data) and then returns to the entrance screen.
 */
package io.egg.android.bubble.user.entrance;

import android.content.Context;
import android.text.TextUtils;

import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSp;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.net.bean.user.CallEntry;
import io.egg.android.bubble.net.bean.user.CallRequest;
import io.egg.android.bubble.net.bean.user.CallResponse;
import io.egg.android.bubble.net.bean.user.LoginPhoneEntry;
import io.egg.android.bubble.net.bean.user.LoginPhoneRequest;
import io.egg.android.bubble.net.bean.user.LoginPhoneResponse;
import io.egg.android.bubble.net.bean.user.SmsEntry;
import io.egg.android.bubble.net.bean.user.SmsRequest;
import io.egg.android.bubble.net.bean.user.SmsResponse;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.framework.application.BaseApplication;
import io.intercom.android.sdk.Intercom;
import io.realm.Realm;

public class LoginBiz {

    public static void loginByPhone(final Context context, LoginPhoneRequest request) {
        NetCallback<LoginPhoneResponse> callback = new NetCallback<LoginPhoneResponse>() {

            @Override
            public void onSuccess(LoginPhoneResponse response) {
                // A null response does nothing: no session is stored and no navigation happens.
                if (response != null) {
                    // The profile, when the response has one, is merged and the token and user ID are
                    // stored before navigating, so the next screen reads the new session.
                    if (response.getProfile() != null) {
                        ProfileSpProvider.mergeUserInfo(response.getProfile());
                    }
                    // login success, store auth token
                    SpProvider.setAuthToken(response.getExtra().getBubbleToken());
                    // Without a profile the stored user ID becomes null and the first-settings and
                    // first-suggest flags are left alone. They are raised only for a non-empty
                    // user ID: userId "42" sets both to true, while userId "" leaves them as they
                    // were.
                    SpProvider.setUserId(response.getProfile() != null ? response.getProfile().getUserId() : null);
                    if (response.getProfile() != null && !TextUtils.isEmpty(response.getProfile().getUserId())) {
                        SpProvider.setFirstSettings(true);
                        SpProvider.setFirstSuggest(true);
                    }
                    SkipManager.navigateAndFinish(context);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }

        };
        // The callback reaches the network layer only through this subscriber, which the entry
        // carries along with the request.
        ProgressSubscriber<LoginPhoneResponse> subscriber = new ProgressSubscriber<>(context, callback);
        LoginPhoneEntry entry = new LoginPhoneEntry();
        entry.setRequest(request);
        entry.setSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }

    /**
     * Resets the values loginByPhone writes, with the two first-time flags set back to false,
     * before clearing profile storage and the database.
     */
    public static void logout(Context context) {
        // clear sp values
        SpProvider.setAuthToken("");
        SpProvider.setUserId("");
        SpProvider.setNotificationCount(0);
        SpProvider.setFirstSettings(false);
        SpProvider.setFirstSuggest(false);
        SpProvider.setNotificationCount(0);
        SpProvider.setRedMap("");
        ProfileSp.clearValues(BaseApplication.getInstance());
        // clear notifications
        Realm realm = Realm.getDefaultInstance();
        RealmClient.getInstance().clearNotifications(realm);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        realm.close();
        // The application-level logout hook runs after local data is gone and before the entrance
        // screen is opened.
        BaseApplication.onLogout();
        SkipManager.goToEntrance(context);
        // clean intercom info
        Intercom.client().reset();
    }

    // 获取验证短信
    public static void sendSms(Context context, String phoneNumber, String countryCode) {
        // Both callback methods are empty, so neither a sent code nor an error changes any state
        // here; the caller's countdown runs regardless.
        NetCallback<SmsResponse> callback = new NetCallback<SmsResponse>() {
            @Override
            public void onSuccess(SmsResponse smsResponse) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        };
        DefaultSubscriber<SmsResponse> subscriber = new DefaultSubscriber<>(context, callback);
        SmsEntry entry = new SmsEntry();
        entry.setmRequest(new SmsRequest(phoneNumber, countryCode));
        entry.setmSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }

    // 获取语音验证
    public static void requestVoiceCode(Context context, String phoneNumber, String countryCode) {
        // Same pattern as sendSms but with a CallRequest; LoginFragment calls it from its
        // countdown dialog to ask for the code by voice call.
        NetCallback<CallResponse> callback = new NetCallback<CallResponse>() {
            @Override
            public void onSuccess(CallResponse callResponse) {

            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        };
        DefaultSubscriber<CallResponse> subscriber = new DefaultSubscriber<>(context, callback);
        CallEntry entry = new CallEntry();
        entry.setmRequest(new CallRequest(phoneNumber, countryCode));
        entry.setmSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }

}
