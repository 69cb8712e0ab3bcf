/*
 * Requests recommended users through NetApi.getRecommendations, reading the auth token from
 * SpProvider each time getObservable runs. getSubscriber returns the subscriber stored by
 * setSubscriber, unchanged.
 */
package io.egg.android.bubble.net.bean.friend;

import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

/**
 * Description: 推荐用户
 */

public class RecommendationEntry extends BaseEntry {

    private Subscriber mSubscriber;

    @Override
    public Observable getObservable(NetApi api) {
        return api.getRecommendations(SpProvider.getAuthToken());
    }

    public void setSubscriber(Subscriber subscriber) {
        mSubscriber = subscriber;
    }

    @Override
    public Subscriber getSubscriber() {
        return mSubscriber;
    }

}
