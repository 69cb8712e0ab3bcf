/*
 * Read-only bean that Gson fills from one like, holding who liked the video and when. It has no
 * setters, so its values come only from JSON.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;

import java.io.Serializable;

/**
 * One like of a video. It travels inside NotiPayload, so it is Serializable.
 */
public class LikeInfo implements Serializable {
    @SerializedName("creator")
    private UserInfo creator;
    /**
     * Seconds.
     */
    @SerializedName("created_at")
    private int createdAt;

    public UserInfo getCreator() {
        return creator;
    }

    public int getCreatedAt() {
        return createdAt;
    }
}
