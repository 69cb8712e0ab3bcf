/*
 * Packages one relations lookup for a user name. getObservable passes the name straight to
 * NetApi.getUserRelations, and getSubscriber returns the subscriber that was set.
 */
package io.egg.android.bubble.net.bean.user;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * user relations
 */
public class UserRelationsEntry extends BaseEntry {

    private String userName;
    private Subscriber subcriber;

    @Override
    public Observable getObservable(NetApi api) {
        // Unlike the block and report entries, this sends a bare string, not a request object.
        return api.getUserRelations(userName);
    }

    @Override
    public Subscriber getSubscriber() {
        return subcriber;
    }

    public void setSubcriber(Subscriber subcriber) {
        this.subcriber = subcriber;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
