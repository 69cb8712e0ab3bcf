/*
 * Wraps NetApi.launchApp as a BaseEntry. No auth token is sent. getSubscriber returns whatever
 * subscriber setSubscriber last stored, or null if none was set.
 */
package io.egg.android.bubble.net.bean.auth;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * 获取auth token，这个api不需要认证
 */

public class AuthTokenEntry extends BaseEntry {

    private Subscriber subscriber;

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        return api.launchApp();
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

}
