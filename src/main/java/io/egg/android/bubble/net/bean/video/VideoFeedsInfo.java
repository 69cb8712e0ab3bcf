/*
 * Gson model of one feed item: a numeric type, the VideoInfo shown, the UserInfo of who made it
 * and who delivered it, and a flag for multiple deliveries.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;

import java.io.Serializable;

public class VideoFeedsInfo implements Serializable {
    /**
     * Read from JSON as a plain int and left 0 when the key is missing; nothing here limits its
     * values.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("video")
    private VideoInfo video;
    /**
     * The JSON key is spelled "creater" while the field and accessors say creator; the annotation
     * must match the server key or this field stays null.
     */
    @SerializedName("creater")
    private UserInfo creator;
    @SerializedName("deliverer")
    private UserInfo deliverer;
    /**
     * Bound to "multiple_deliver" and left false when the key is absent.
     */
    @SerializedName("multiple_deliver")
    private boolean isMultiple;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public UserInfo getCreator() {
        return creator;
    }

    public void setCreator(UserInfo creator) {
        this.creator = creator;
    }

    public UserInfo getDeliverer() {
        return deliverer;
    }

    public void setDeliverer(UserInfo deliverer) {
        this.deliverer = deliverer;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setMultiple(boolean multiple) {
        isMultiple = multiple;
    }
}
