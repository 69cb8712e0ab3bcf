/*
 * Gson model of a feed page: the JSON array "results" becomes a List of VideoFeedsInfo, one per
 * feed item, and stays null when the key is missing.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class VideoFeedsResponse extends BaseResponse implements Serializable {
    @SerializedName("results")
    private List<VideoFeedsInfo> results;

    public List<VideoFeedsInfo> getResults() {
        return results;
    }

    public void setResults(List<VideoFeedsInfo> results) {
        this.results = results;
    }
}
