/*
 * Gson fills every field from the comment JSON. The setters for creator, content and time let code
 * build a comment locally, while id, type and audience only ever come from the server.
 */
package io.egg.android.bubble.net.bean.video;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;

import java.io.Serializable;

/**
 * A comment or a reply on a video. It travels inside NotiPayload, so it is Serializable.
 */
public class CommentInfo implements Serializable {
    /**
     * The server id; it stays 0 on a comment built through the setters.
     */
    @SerializedName("id")
    private int id;
    /**
     * "comment" or "reply".
     */
    @SerializedName("type")
    private String type;
    @SerializedName("creator")
    private UserInfo creator;
    /**
     * For a reply, the author of the comment replied to.
     */
    @SerializedName("audience")
    private UserInfo audience;
    @SerializedName("content")
    private String content;
    /**
     * Seconds.
     */
    @SerializedName("created_at")
    private int createdAt;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public UserInfo getCreator() {
        return creator;
    }

    public void setCreator(UserInfo creator) {
        this.creator = creator;
    }

    public UserInfo getAudience() {
        return audience;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }
}
