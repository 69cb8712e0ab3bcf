/*
 * Reply carrying one user profile, which Gson maps from the key profile and leaves null when that
 * key is absent.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

/**
 * description User Info
 */

public class UserInfoResponse extends BaseResponse implements Serializable {

    @SerializedName("profile")
    private UserInfo profile;


    public UserInfo getProfile() {
        return profile;
    }

    public void setProfile(UserInfo profile) {
        this.profile = profile;
    }
}
