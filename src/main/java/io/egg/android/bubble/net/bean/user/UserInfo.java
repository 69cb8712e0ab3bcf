/*
 * Gson maps the user JSON onto these fields, and callers read or change them through plain getters
 * and setters. Nothing is checked or derived, so a missing string key reads as null and a missing
 * time reads as 0.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user as the API sends it, with the same keys as RmUserInfo. It travels in Bundles and inside
 * the Serializable beans, so it is Serializable.
 */
public class UserInfo implements Serializable {
    /**
     * Used by CandidateViewModel as the avatar of a recommendation row; null when the key is
     * missing.
     */
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * Seconds; 0 when the key is missing.
     */
    @SerializedName("created_at")
    private int createdAt;
    /**
     * "male" or "female", kept as the raw string.
     */
    @SerializedName("gender")
    private String gender;
    @SerializedName("introduction")
    private String introduction;
    /**
     * Display name. CandidateViewModel shows it for recommendations, and for contacts whose own
     * name is empty.
     */
    @SerializedName("nickname")
    private String nickname;
    /**
     * Seconds, like createdAt; 0 when the key is missing.
     */
    @SerializedName("updated_at")
    private int updatedAt;
    /**
     * The Bubble ID, sent under the JSON key "username".
     */
    @SerializedName("username")
    private String userId;

    /**
     * CandidateViewModel takes this value as its id, so two rows with the same Bubble ID count as
     * equal.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public int getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(int updatedAt) {
        this.updatedAt = updatedAt;
    }
}
