package io.egg.android.bubble.video;

import io.egg.android.bubble.net.bean.video.CommentSendResponse;
import io.egg.android.bubble.net.common.NetCallback;

/**
 * Send-success callback that clears the comment box first, then reloads comments with the values
 * held by owner. Failures are ignored.
 */
class VideoBiz$6$2
implements NetCallback<CommentSendResponse> {

    VideoBiz$6$2(VideoBiz$6 owner) {
        outer = owner;
    }

    @Override
    public void onSuccess(CommentSendResponse sendResponse) {
        outer.val$mEditComment.setText(null);
        VideoBiz.loadComments(outer.val$context, outer.val$videoList, outer.val$commentList, outer.val$adapter);
    }

    @Override
    public void onFailure(Throwable e) {
    }

    final VideoBiz$6 outer;
}
