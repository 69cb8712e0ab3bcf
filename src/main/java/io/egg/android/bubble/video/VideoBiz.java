/*
 * Static helpers that turn video screen actions into network calls and route the results back to
 * the caller. Each request method follows one pattern: it wraps the caller's NetCallback in a
 * DefaultSubscriber bound to the context, puts the request and subscriber into an entry object,
 * and hands the entry to Network.INSTANCE to run on a new thread. Feed fetching uses the plain
 * executor and the other requests use the retrying one. The load, send and reply methods work on
 * the first VideoFeedsInfo in the caller's list and push results into the VideoAdapter. A
 * successful send or reply reloads the comments, so the adapter shows the new entry.
 */
package io.egg.android.bubble.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.net.bean.user.FAttributes;
import io.egg.android.bubble.net.bean.user.FElement;
import io.egg.android.bubble.net.bean.user.FFont;
import io.egg.android.bubble.net.bean.user.FPoint;
import io.egg.android.bubble.net.bean.user.FStyle;
import io.egg.android.bubble.net.bean.video.CommentGetEntry;
import io.egg.android.bubble.net.bean.video.CommentGetRequest;
import io.egg.android.bubble.net.bean.video.CommentGetResponse;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.CommentReplyEntry;
import io.egg.android.bubble.net.bean.video.CommentReplyRequest;
import io.egg.android.bubble.net.bean.video.CommentReplyResponse;
import io.egg.android.bubble.net.bean.video.CommentSendEntry;
import io.egg.android.bubble.net.bean.video.CommentSendRequest;
import io.egg.android.bubble.net.bean.video.CommentSendResponse;
import io.egg.android.bubble.net.bean.video.LikesEntry;
import io.egg.android.bubble.net.bean.video.LikesRequest;
import io.egg.android.bubble.net.bean.video.LikesResponse;
import io.egg.android.bubble.net.bean.video.VideoElements;
import io.egg.android.bubble.net.bean.video.VideoFeedsEntry;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsResponse;
import io.egg.android.bubble.net.bean.video.VideoLikeEntry;
import io.egg.android.bubble.net.bean.video.VideoLikeRequest;
import io.egg.android.bubble.net.bean.video.VideoLikeResponse;
import io.egg.android.bubble.net.bean.video.VideoReadEntry;
import io.egg.android.bubble.net.bean.video.VideoReadRequest;
import io.egg.android.bubble.net.bean.video.VideoReadResponse;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.framework.baseutils.L;
import io.egg.android.framework.baseutils.ToastUtils;
import io.realm.Realm;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class VideoBiz {

    /**
     * Fetches number feeds and writes them into the given Realm through RealmClient, but only when
     * the response holds at least one result. A null response, a null list or an empty list stores
     * nothing, and failures are dropped, so the cache changes only after a successful non-empty
     * fetch.
     */
    public static void cacheVideoFeeds(Context context, final Realm realm, int number) {
        VideoBiz.fetchVideoFeeds(context, number, new NetCallback<VideoFeedsResponse>() {
            @Override
            public void onSuccess(VideoFeedsResponse response) {
                L.debug("fetchVideos invoked");
                if (response == null || response.getResults() == null || response.getResults().size() == 0) {
                    return;
                }
                L.debug("fetchVideos size=" + response.getResults().size());
                RealmClient.getInstance().putVideoFeedsSingleInfos(realm, response.getResults());
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Requests count video feeds. The callback reaches the caller only through the
     * DefaultSubscriber, and the entry runs with executeOnNewThread; it is the one request here
     * not sent through the retrying variant.
     */
    public static void fetchVideoFeeds(Context context, int count, NetCallback<VideoFeedsResponse> callback) {

        DefaultSubscriber<VideoFeedsResponse> defaultSubscriber = new DefaultSubscriber<VideoFeedsResponse>(context, callback);

        VideoFeedsEntry videoFeedsEntry = new VideoFeedsEntry();
        videoFeedsEntry.setCount(count);

        videoFeedsEntry.setSubscriber(defaultSubscriber);
        Network.INSTANCE.executeOnNewThread(videoFeedsEntry);
    }


    public static void handleVideoInfo(VideoFeedsInfo vedioFeedsInfo){

    }

    /**
     * Sends the like request the caller built through the retrying executor and reports back to
     * callback through the DefaultSubscriber.
     */
    public static void postVideoLike(Context context, VideoLikeRequest videoLikeRequest, NetCallback<VideoLikeResponse> callback) {

        DefaultSubscriber<VideoLikeResponse> defaultSubscriber = new DefaultSubscriber<VideoLikeResponse>(context, callback);
        VideoLikeEntry videoLikeEntry = new VideoLikeEntry();
        videoLikeEntry.setRequest(videoLikeRequest);
        videoLikeEntry.setSubscriber(defaultSubscriber);

        Network.INSTANCE.executeOnNewThreadWithRetry(videoLikeEntry);
    }

    /**
     * Fire-and-forget read mark for videoId: both callback branches are empty, so neither the
     * result nor a failure reaches the caller.
     */
    public static void markVideoRead(Context context, int videoId) {
        VideoReadRequest videoReadRequest = new VideoReadRequest();
        videoReadRequest.setVideoId(videoId);

        postVideoRead(context, videoReadRequest, new NetCallback<VideoReadResponse>() {
            @Override
            public void onSuccess(VideoReadResponse response) {
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Shared path for read marks; markVideoRead supplies an empty callback when it calls this.
     */
    public static void postVideoRead(Context context, VideoReadRequest videoReadRequest, NetCallback<VideoReadResponse> callback) {

        DefaultSubscriber<VideoReadResponse> defaultSubscriber = new DefaultSubscriber<VideoReadResponse>(context, callback);
        VideoReadEntry videoReadEntry = new VideoReadEntry();
        videoReadEntry.setRequest(videoReadRequest);
        videoReadEntry.setSubscriber(defaultSubscriber);

        Network.INSTANCE.executeOnNewThreadWithRetry(videoReadEntry);
    }

    /**
     * Fire-and-forget like for videoId, built on postVideoLike with an empty callback, so the
     * caller learns nothing about the outcome.
     */
    public static void likeVideo(Context context, int videoId) {
        VideoLikeRequest videoLikeRequest = new VideoLikeRequest();
        videoLikeRequest.setVideoId(videoId);

        postVideoLike(context, videoLikeRequest, new NetCallback<VideoLikeResponse>() {
            @Override
            public void onSuccess(VideoLikeResponse response) {
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Overwrites the paging fields of the passed request before sending it: the given videoId,
     * cursor 0, count 1000 and direction "new". Any values the caller set in those fields are
     * replaced, so this method cannot page; loadComments passes in a fresh request.
     */
    public static void fetchComments(Context context, CommentGetRequest commentGetRequest, final int videoId, NetCallback<CommentGetResponse> callback) {

        DefaultSubscriber<CommentGetResponse> defaultSubscriber = new DefaultSubscriber<CommentGetResponse>(context, callback);

        commentGetRequest.setVideoId(videoId);
        commentGetRequest.setCursorId(0);
        commentGetRequest.setCount(1000);
        commentGetRequest.setDirection("new");

        CommentGetEntry commentGetEntry = new CommentGetEntry();
        commentGetEntry.setRequest(commentGetRequest);
        commentGetEntry.setSubscriber(defaultSubscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(commentGetEntry);
    }

    /**
     * Sends a newly built request that carries videoId and a count of 5 through the retrying
     * executor.
     */
    public static void fetchLikes(Context context, LikesRequest likesRequest, final int videoId, NetCallback<LikesResponse> callback) {

        DefaultSubscriber<LikesResponse> defaultSubscriber = new DefaultSubscriber<LikesResponse>(context, callback);

        LikesRequest likesRequest1 = new LikesRequest();
        likesRequest1.setVideoId(videoId);
        likesRequest1.setCount(5);

        LikesEntry likesEntry = new LikesEntry();
        likesEntry.setRequest(likesRequest1);
        likesEntry.setSubscriber(defaultSubscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(likesEntry);
    }

    /**
     * Loads likes for the first video in the list only. A null or empty list, or a first card
     * without a video (the blank card), does nothing.
     */
    public static void loadVideoLikes(Context context, final List<VideoFeedsInfo> videoList, final VideoAdapter adapter) {
        if (videoList == null || videoList.size() <= 0 || videoList.get(0).getVideo() == null) {
            return;
        }
        fetchLikes(context, new LikesRequest(), videoList.get(0).getVideo().getId(), new NetCallback<LikesResponse>() {
            @Override
            public void onSuccess(LikesResponse likesResponse) {
                // Joins the creator nicknames with the 、 separator in response order, so creators
                // A and B give "A、B". With no results likesWho stays null, and the adapter is
                // still called with that null.
                String likesWho = null;

                if (likesResponse.getResults().length > 0) {
                    for (int i = 0; i < likesResponse.getResults().length; i++) {
                        if (i == 0) {
                            likesWho = likesResponse.getResults()[i].getCreator().getNickname();
                        } else {
                            likesWho = likesWho + "、" + likesResponse.getResults()[i].getCreator().getNickname();
                        }
                    }
                }
                L.debug("getVideoLikes likes= " + likesWho);
                // The video id here is read from videoList when the response arrives, not when the
                // request was sent.
                adapter.showLikeWho(likesWho, videoList.get(0).getVideo().getId());
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Refreshes comments for the first video only; a first card without a video (the blank card)
     * does nothing. commentList is the caller's list and is refilled in place.
     */
    public static void loadComments(Context context, final List<VideoFeedsInfo> videoList, final List<CommentInfo> commentList, final VideoAdapter adapter) {
        if (videoList == null || videoList.size() <= 0 || videoList.get(0).getVideo() == null) {
            return;
        }
        // videoId is captured before the request is sent, so the adapter is told which video the
        // comments belong to even if the list changes in the meantime.
        final int videoId = videoList.get(0).getVideo().getId();
        fetchComments(context, new CommentGetRequest(), videoId, new NetCallback<CommentGetResponse>() {
            @Override
            public void onSuccess(CommentGetResponse commentGetResponse) {
                // The caller's list is cleared first. An empty result leaves the list empty and
                // skips the adapter call.
                commentList.clear();
                if (commentGetResponse.getResults().size() > 0) {
                    commentList.addAll(commentGetResponse.getResults());
                    // Sorts the comments oldest first by createdAt, so values 30, 10, 20 end up in
                    // the order 10, 20, 30.
                    Collections.sort(commentList, new Comparator<CommentInfo>() {
                        @Override
                        public int compare(CommentInfo o1, CommentInfo o2) {
                            return o1.getCreatedAt() - o2.getCreatedAt();
                        }
                    });
                    adapter.setCommentList(commentList, videoId);
                    // Logs the type of the first result as the response returned it, not the first
                    // entry of the sorted list.
                    L.debug("VideoAdapter commentGetResponse= " + commentGetResponse.getResults().get(0).getType());
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });

    }

    /**
     * Returns true, which consumes the event, only for the down action of the Enter key. Enter up
     * and every other key return false and fall through to the view's default handling.
     */
    public static View.OnKeyListener createEnterKeyListener() {
        return new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            }
        };
    }

    /**
     * Posts the EditText contents as a new comment on the first video. Empty text shows the
     * no_comment toast and sends nothing. On success the input is cleared and the comments are
     * reloaded into commentList and the adapter; on failure the text stays. context must be an
     * EggBaseActivity because of the cast at the end.
     */
    public static void sendComment(final Context context, final EditText mEditComment, final List<VideoFeedsInfo> videoList, final List<CommentInfo> commentList, final VideoAdapter adapter) {
        if (TextUtils.isEmpty(mEditComment.getText())) {
            ToastUtils.showToastResource(context, R.string.no_comment);
            return;
        }

        NetCallback<CommentSendResponse> callbackSend = new NetCallback<CommentSendResponse>() {
            @Override
            public void onSuccess(CommentSendResponse sendResponse) {
                mEditComment.setText(null);
                loadComments(context, videoList, commentList, adapter);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        CommentSendRequest send = new CommentSendRequest();
        send.setVideoId(videoList.get(0).getVideo().getId());
        send.setContent(mEditComment.getText().toString());

        DefaultSubscriber<CommentSendResponse> defaultSubscriber = new DefaultSubscriber<CommentSendResponse>(context, callbackSend);
        CommentSendEntry commentSendEntry = new CommentSendEntry();
        commentSendEntry.setSubscriber(defaultSubscriber);
        commentSendEntry.setRequest(send);
        // The keyboard is hidden as soon as the request is handed off, without waiting for its
        // result.
        Network.INSTANCE.executeOnNewThreadWithRetry(commentSendEntry);
        ((EggBaseActivity)context).hideKeyboard();
    }

    /**
     * Same flow as sendComment, but sends a reply to commentId on the first video. Success only
     * reloads the comments and leaves the EditText text as it was.
     */
    public static void replyComment(final Context context, final EditText mEditComment, final List<VideoFeedsInfo> videoList, final List<CommentInfo> commentList, final VideoAdapter adapter, int commentId) {
        if (TextUtils.isEmpty(mEditComment.getText())) {
            ToastUtils.showToastResource(context, R.string.no_comment);
            return;
        }

        NetCallback<CommentReplyResponse> callbackReply = new NetCallback<CommentReplyResponse>() {
            @Override
            public void onSuccess(CommentReplyResponse replyResponse) {
                loadComments(context, videoList, commentList, adapter);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        };
        CommentReplyRequest reply = new CommentReplyRequest();
        reply.setVideoId(videoList.get(0).getVideo().getId());
        reply.setCommentId(commentId);
        reply.setContent(mEditComment.getText().toString());

        DefaultSubscriber<CommentReplyResponse> defaultSubscriber = new DefaultSubscriber<CommentReplyResponse>(context, callbackReply);
        CommentReplyEntry commentReplyEntry = new CommentReplyEntry();
        commentReplyEntry.setSubscriber(defaultSubscriber);
        commentReplyEntry.setRequest(reply);
        Network.INSTANCE.executeOnNewThreadWithRetry(commentReplyEntry);
        ((EggBaseActivity)context).hideKeyboard();
    }

    /**
     * Builds one text overlay. The element carries the text and a style with the given alignment,
     * a center point at x 0 and y center, and a font of size 17. The returned VideoElements holds
     * that single element.
     */
    public static VideoElements buildTextElements(String text, float center, String textAlignment) {
        VideoElements videoElements = new VideoElements();
        FElement eggElement = new FElement();
        FAttributes attributes = new FAttributes();
        attributes.setText(text);
        FStyle style = new FStyle();
        style.setTextAlignment(textAlignment);
        FPoint fPoint = new FPoint();
        fPoint.setX(0);
        fPoint.setY(center);
        style.setCenter(fPoint);
        FFont fFont = new FFont();
        fFont.setSize(17f);
        style.setFont(fFont);
        eggElement.setAttributes(attributes);
        eggElement.setStyle(style);
        videoElements.setElements(eggElement);
        return videoElements;
    }

}
