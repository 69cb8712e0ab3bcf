/*
 * Packages the sign-out call, which takes no request. getObservable only calls NetApi.signOut, and
 * getSubscriber returns whatever subscriber was set.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * logout
 */
public class LogoutEntry extends BaseEntry {

    /**
     * Null until setSubscriber runs.
     */
    private Subscriber subscriber;

    @SuppressWarnings("unchecked")
    @Override
    public Observable getObservable(NetApi api) {
        return api.signOut();
    }

    @Override
    public Subscriber getSubscriber() {
        return this.subscriber;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
