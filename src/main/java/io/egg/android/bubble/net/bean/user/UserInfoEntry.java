/*
 * Packages one user-info call. setRequest stores a UserInfoRequest, getObservable sends it through
 * NetApi.postUserInfo, and getSubscriber returns the subscriber that was set.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class UserInfoEntry extends BaseEntry {

    private UserInfoRequest request;
    private Subscriber subscriber;


    public UserInfoEntry() {
    }

    public void setRequest(UserInfoRequest request) {
        this.request = request;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // The request field is read only here, so it must already be set.
        return api.postUserInfo(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return this.subscriber;
    }

}
