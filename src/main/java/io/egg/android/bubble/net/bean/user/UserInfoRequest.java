/*
 * Write-only body for changing the profile: each setter fills one key, and nothing is read back.
 * Unlike UserInfo, the Bubble ID goes in a field named username, which is the same name as its
 * key.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Profile update. Gson leaves null fields out, so a field never set is not sent and the server
 * keeps its value.
 */
public class UserInfoRequest implements Serializable {
    @SerializedName("gender")
    private String gender;
    @SerializedName("username")
    private String username;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("introduction")
    private String introduction;

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
