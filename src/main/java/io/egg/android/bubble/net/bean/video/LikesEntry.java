/*
 * Fetches the likes of one video. getObservable reads the video id and count from the stored
 * LikesRequest and passes them to NetApi.getVideoLikes, while getSubscriber returns the receiver
 * set by the caller.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class LikesEntry extends BaseEntry {
    private LikesRequest request;
    private Subscriber subscriber;

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public LikesRequest getRequest() {
        return request;
    }

    public void setRequest(LikesRequest request) {
        this.request = request;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // setRequest must come first, since both arguments are read from the request here.
        return api.getVideoLikes(request.getVideoId(),request.getCount());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
