/*
 * Write-only body for a new top-level comment: the video id, which is 0 until set, and the text
 * under "content".
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentSendRequest implements Serializable {
    @SerializedName("video_id")
    private int videoId;
    @SerializedName("content")
    private String content;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
