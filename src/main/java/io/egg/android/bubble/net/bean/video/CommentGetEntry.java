/*
 * Wraps a comment-list fetch by filling the two BaseEntry hooks. The caller sets a
 * CommentGetRequest and a Subscriber. getObservable builds the call from the given NetApi, and
 * getSubscriber returns the stored receiver.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class CommentGetEntry extends BaseEntry {
    private CommentGetRequest request;
    private Subscriber subscriber;

    public CommentGetRequest getRequest() {
        return request;
    }

    public void setRequest(CommentGetRequest request) {
        this.request = request;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // setRequest must come first, because the video id, cursor, count and direction are all
        // read from the request and passed as four separate arguments.
        return api.getVideoComments(request.getVideoId(), request.getCursorId() , request.getCount() ,request.getDirection());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
