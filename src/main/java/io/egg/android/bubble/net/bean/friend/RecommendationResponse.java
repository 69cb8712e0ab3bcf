/*
 * Gson maps the JSON "results" array into RecommendationInfo objects. Unlike the other responses,
 * this class does not extend BaseResponse.
 */
package io.egg.android.bubble.net.bean.friend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Description: 推荐用户响应
 */

public class RecommendationResponse {
    @SerializedName("results")
    private List<RecommendationInfo> result;
    public List<RecommendationInfo> getResults() {
        return result;
    }
}
