/*
 * Gson model of a likes list: the JSON array "results" becomes a LikeInfo array, which is null
 * when the key is missing.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

public class LikesResponse extends BaseResponse {
    @SerializedName("results")
    private LikeInfo[] results;

    public LikeInfo[] getResults() {
        return results;
    }

    public void setResults(LikeInfo[] likeBeans) {
        this.results = likeBeans;
    }
}
