/*
 * Gson model of a like result: the JSON object "like" becomes one LikeInfo alongside the
 * BaseResponse fields, and is null when the key is missing.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

public class VideoLikeResponse extends BaseResponse implements Serializable {
    @SerializedName("like")
    private LikeInfo like;

    public LikeInfo getLike() {
        return like;
    }

    public void setLike(LikeInfo like) {
        this.like = like;
    }
}
