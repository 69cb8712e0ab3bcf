/*
 * Serializable body naming one video by id, written by Gson under the key "video_id"; an id never
 * set stays 0.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoReadRequest implements Serializable {
    @SerializedName("video_id")
    int videoId;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
