/*
 * Likes a video through the network layer. The caller sets a VideoLikeRequest and a Subscriber,
 * getObservable passes the request whole to NetApi.likeVideo, and getSubscriber returns the stored
 * receiver.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class VideoLikeEntry extends BaseEntry {
    private VideoLikeRequest request;
    private Subscriber subscriber;

    public void setRequest(VideoLikeRequest request) {
        this.request = request;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        return api.likeVideo(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
