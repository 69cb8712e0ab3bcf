/*
 * A second Gson payload with user, time, video, like and comment fields. It has getters but no
 * setters, so its contents come only from deserialization.
 */
package io.egg.android.bubble.net.bean.notification;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.LikeInfo;
import io.egg.android.bubble.net.bean.video.VideoInfo;

import java.io.Serializable;

public class PayloadInfo implements Serializable {

    @SerializedName("user")
    private UserInfo userInfo;
    /**
     * Gson matches the keys create_at and vedio literally, so these members fill only from JSON
     * using those spellings, not the created_at and video keys that NotiPayload reads.
     */
    @SerializedName("create_at")
    private int createAt;
    @SerializedName("vedio")
    private VideoInfo vedioInfo;
    @SerializedName("like")
    private LikeInfo likeInfo;
    @SerializedName("comment")
    private CommentInfo commentInfo;


    public UserInfo getUserInfo() {
        return userInfo;
    }


    public int getCreateAt() {
        return createAt;
    }


    public VideoInfo getVedioInfo() {
        return vedioInfo;
    }


    public LikeInfo getLikeInfo() {
        return likeInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

}
