/*
 * Extra login data read by Gson from newly_arrival and bubble_token. Both are kept as plain
 * strings, exactly as received.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginExtra implements Serializable {
    @SerializedName("newly_arrival")
    private String newlyArrival;
    @SerializedName("bubble_token")
    private String bubbleToken;

    public String getBubbleToken() {
        return bubbleToken;
    }

    public void setBubbleToken(String bubbleToken) {
        this.bubbleToken = bubbleToken;
    }

    public String getNewlyArrival() {
        return newlyArrival;
    }

    public void setNewlyArrival(String newlyArrival) {
        this.newlyArrival = newlyArrival;
    }
}
