/*
 * Packages a comment reply by filling the two BaseEntry hooks. getObservable sends the stored
 * CommentReplyRequest through NetApi.replyToComment, and getSubscriber hands back whatever
 * receiver the caller set.
 */
package io.egg.android.bubble.net.bean.video;

import io.egg.android.bubble.net.common.BaseEntry;
import io.egg.android.bubble.net.common.NetApi;

import rx.Observable;
import rx.Subscriber;

public class CommentReplyEntry extends BaseEntry {
    private CommentReplyRequest request;

    private Subscriber subscriber;

    public void setRequest(CommentReplyRequest request) {
        this.request = request;
    }

    public void setSubscriber(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Observable getObservable(NetApi api) {
        // The request goes whole rather than split into arguments, so setRequest must be called
        // before this.
        return api.replyToComment(request);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }
}
