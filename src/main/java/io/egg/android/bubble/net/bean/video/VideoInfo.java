/*
 * Read-only bean that Gson fills from a video object; it has no setters. The two URLs are plain
 * strings passed straight to callers, and elements holds a single FElement rather than a list,
 * even though the key is plural.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.FElement;

import java.io.Serializable;

/**
 * A video as the API sends it. It travels inside VideoFeedsInfo and NotiPayload, so it is
 * Serializable.
 */
public class VideoInfo implements Serializable {
    /**
     * 0 when the key is missing.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("media_url")
    private String mediaUrl;
    /**
     * The caption element, the same key as the uploaded VideoElements; {} when there is no caption.
     */
    @SerializedName("elements")
    private FElement elements;
    /**
     * Seconds.
     */
    @SerializedName("created_at")
    private int createdAt;

    public int getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public FElement getElements() {
        return elements;
    }

    public int getCreatedAt() {
        return createdAt;
    }
}
