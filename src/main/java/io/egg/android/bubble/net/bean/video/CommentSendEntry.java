/*
 * Carries a new comment to the server. The caller sets a CommentSendRequest and a Subscriber,
 * getObservable passes the request unchanged to NetApi.sendComment, and getSubscriber returns the
 * stored receiver.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class CommentSendEntry extends BaseEntry {
    private CommentSendRequest request;
    private Subscriber subscriber;

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public CommentSendRequest getRequest() {
        return request;
    }

    public void setRequest(CommentSendRequest request) {
        this.request = request;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // Needs setRequest beforehand; with no request set, null is what gets passed to the API
        // call.
        return api.sendComment(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
