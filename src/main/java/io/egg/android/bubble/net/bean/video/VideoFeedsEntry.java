/*
 * Requests a page of the video feed. getObservable passes the stored count to
 * NetApi.getVideoFeeds, and getSubscriber returns the receiver set by the caller.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class VideoFeedsEntry extends BaseEntry {
    private Subscriber subscriber;
    /**
     * Defaults to 5 items per request unless setCount changes it before getObservable runs; the
     * value is passed as is, with no range check here.
     */
    private int count = 5;

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        return api.getVideoFeeds(count);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
