/*
 * Write-only body that names the video to like by its id; 0 is sent if setVideoId is never called.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoLikeRequest implements Serializable {
    @SerializedName("video_id")
    private int videoId;

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
