/*
 * Serializable holder for the pieces of a video upload. Media, thumbnail and meta are okhttp
 * multipart parts, and an FElement sits under the Gson key "elements". Each field is reached
 * through its own getter and setter.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.FElement;

import java.io.Serializable;

import okhttp3.MultipartBody;

public class VideoCreateRequest implements Serializable {
    @SerializedName("media")
    private MultipartBody.Part media;
    @SerializedName("thumbnail")
    private MultipartBody.Part thumbnail;
    /**
     * The getter and setter call this field videoBean, although its serialized key is "elements".
     */
    @SerializedName("elements")
    private FElement videoBean;
    /**
     * Likewise, the field named videoElement is serialized under "meta" and is reached through
     * getVideoElement and setVideoElement.
     */
    @SerializedName("meta")
    private MultipartBody.Part videoElement;


    public FElement getVideoBean() {
        return videoBean;
    }

    public MultipartBody.Part getVideoElement() {
        return videoElement;
    }

    public void setVideoBean(FElement videoBean) {
        this.videoBean = videoBean;
    }

    public void setVideoElement(MultipartBody.Part videoElement) {
        this.videoElement = videoElement;
    }

    public MultipartBody.Part getMedia() {
        return media;
    }

    public void setMedia(MultipartBody.Part media) {
        this.media = media;
    }

    public MultipartBody.Part getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(MultipartBody.Part thumbnail) {
        this.thumbnail = thumbnail;
    }
}
