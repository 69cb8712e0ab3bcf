/*
 * Packages one phone-login call. The request and subscriber are set first, then getObservable
 * builds NetApi.loginByPhone from the request and getSubscriber returns the subscriber that
 * receives the result.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class LoginPhoneEntry extends BaseEntry {

    private LoginPhoneRequest request;
    private Subscriber subscriber;

    public LoginPhoneEntry() {
    }

    public void setRequest(LoginPhoneRequest request) {
        this.request = request;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(NetApi api) {
        // The request field is read at this moment, so setRequest has to be called before the
        // observable is built.
        return api.loginByPhone(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

}
