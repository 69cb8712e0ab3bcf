/*
 * Write-only body for a reply. Both ids are ints that stay 0 until they are set, so a request sent
 * before the setters run carries 0 for them.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A reply to the comment commentId on the video videoId.
 */
public class CommentReplyRequest implements Serializable {
    @SerializedName("video_id")
    private int videoId;
    @SerializedName("comment_id")
    private int commentId;
    @SerializedName("content")
    private String content;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
