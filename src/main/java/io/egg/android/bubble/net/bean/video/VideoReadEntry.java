/*
 * Marks a video as read. The caller sets a VideoReadRequest and a Subscriber, getObservable sends
 * the request whole through NetApi.markVideoRead, and getSubscriber returns the stored receiver.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class VideoReadEntry extends BaseEntry {
    private VideoReadRequest request;
    private Subscriber subscriber;

    public void setRequest(VideoReadRequest request) {
        this.request = request;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        return api.markVideoRead(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
