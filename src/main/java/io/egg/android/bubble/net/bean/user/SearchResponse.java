/*
 * Search reply whose user list Gson reads from the key results; the one-argument constructor lets
 * code build a reply directly.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SearchResponse extends BaseResponse implements Serializable {

    @SerializedName("results")
    List<UserInfo> results;

    public SearchResponse() {
    }

    /**
     * SearchEntry uses this with an empty list when a search fails.
     */
    public SearchResponse(List<UserInfo> results) {
        this.results = results;
    }

    public List<UserInfo> getResults() {
        return results;
    }
}
