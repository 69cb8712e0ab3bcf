/*
 * Reply to phone login or sign-up. It adds the user's profile and a LoginExtra to BaseResponse,
 * mapped from the keys profile and extra.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

/**
 * description Login -- login and sign up
 */

public class LoginPhoneResponse extends BaseResponse implements Serializable {

    @SerializedName("profile")
    private UserInfo profile;
    @SerializedName("extra")
    private LoginExtra extra;

    public UserInfo getProfile() {
        return profile;
    }

    public void setProfile(UserInfo profile) {
        this.profile = profile;
    }

    public LoginExtra getExtra() {
        return extra;
    }

    public void setExtra(LoginExtra extra) {
        this.extra = extra;
    }
}
