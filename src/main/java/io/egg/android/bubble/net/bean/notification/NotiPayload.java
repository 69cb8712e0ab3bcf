/*
 * Gson-mapped notification payload holding the acting user, the creation time, and the video,
 * comment, like, video creator and source it refers to, each exposed through a plain getter and
 * setter. A key missing from the JSON leaves its object field null and createdAt at 0.
 */
package io.egg.android.bubble.net.bean.notification;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.LikeInfo;
import io.egg.android.bubble.net.bean.video.VideoInfo;

import java.io.Serializable;

public class NotiPayload implements Serializable {

    @SerializedName("user")
    private UserInfo user;
    /**
     * Stored as an int, so Gson reads the JSON number created_at into a 32-bit value. The unit of
     * that value is not defined here.
     */
    @SerializedName("created_at")
    private int createdAt;
    @SerializedName("video")
    private VideoInfo video;
    @SerializedName("comment")
    private CommentInfo comment;
    @SerializedName("like")
    private LikeInfo like;
    /**
     * The key is matched literally against the JSON, so it must keep the spelling video_creater
     * for the creator to be filled. The Java field name can change freely as long as the
     * annotation stays.
     */
    @SerializedName("video_creater")
    private UserInfo videoCreater;
    @SerializedName("source")
    private String source;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo comment) {
        this.comment = comment;
    }

    public LikeInfo getLike() {
        return like;
    }

    public void setLike(LikeInfo like) {
        this.like = like;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public UserInfo getVideoCreater() {
        return videoCreater;
    }

    public void setVideoCreater(UserInfo videoCreater) {
        this.videoCreater = videoCreater;
    }
}
