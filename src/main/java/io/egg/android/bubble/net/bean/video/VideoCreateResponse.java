/*
 * Gson model of a created video: the JSON object "video" is read into a VideoInfo exposed as
 * getResults, which is null when absent.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

public class VideoCreateResponse extends BaseResponse {
    @SerializedName("video")
    private VideoInfo results;

    public VideoInfo getResults() {
        return results;
    }

    public void setResults(VideoInfo results) {
        this.results = results;
    }
}
