/*
 * Mutable pair of ints for a likes request, the video id and a count; both are 0 until set.
 */
package io.egg.android.bubble.net.bean.video;

/**
 * Holds the values of a likes request; LikesEntry sends them as query parameters, so the bean
 * itself is never serialized.
 */
public class LikesRequest {
    private int videoId;
    private int count;

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
