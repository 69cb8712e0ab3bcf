/*
 * Realm model for a user profile that Gson fills from snake_case JSON keys. It has no setters or
 * primary key and is reached through the user field of the contact and friend models.
 */
package io.egg.android.bubble.db.realm.bean;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RmUserInfo extends RealmObject {
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * Both timestamps are kept as int, the same width as the createAt keys in the other models.
     */
    @SerializedName("created_at")
    private int createdAt;
    @SerializedName("gender")
    private String gender;
    @SerializedName("introduction")
    private String introduction;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("updated_at")
    private int updatedAt;
    /**
     * The JSON key "username" fills the field named userId, so getUserId returns the username sent
     * by the server.
     */
    @SerializedName("username")
    private String userId;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGender() {
        return gender;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }
}
