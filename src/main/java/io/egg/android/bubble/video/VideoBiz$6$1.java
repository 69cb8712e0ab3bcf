package io.egg.android.bubble.video;

import io.egg.android.bubble.net.bean.video.CommentReplyResponse;
import io.egg.android.bubble.net.common.NetCallback;

/**
 * Reply-success callback that reloads comments using the context, lists and adapter held by owner.
 * Failures are ignored.
 */
class VideoBiz$6$1
implements NetCallback<CommentReplyResponse> {

    VideoBiz$6$1(VideoBiz$6 owner) {
        outer = owner;
    }

    @Override
    public void onSuccess(CommentReplyResponse replyResponse) {
        VideoBiz.loadComments(outer.val$context, outer.val$videoList, outer.val$commentList, outer.val$adapter);
    }

    @Override
    public void onFailure(Throwable e) {
    }

    final VideoBiz$6 outer;
}
