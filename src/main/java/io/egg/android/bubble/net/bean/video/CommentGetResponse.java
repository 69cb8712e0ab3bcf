/*
 * Response for a page of comments. It extends BaseResponse so the error code and message sit
 * beside the list, and getResults returns that list just as Gson filled it.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CommentGetResponse extends BaseResponse implements Serializable {
    /**
     * The comments of a video under the JSON key "results"; null when the key is absent.
     */
    @SerializedName("results")
    private List<CommentInfo> results;

    public List<CommentInfo> getResults() {
        return results;
    }
}
