/*
 * A single-field holder for the user saved on the device, read and written only through
 * getUserInfo and setUserInfo.
 */
package io.egg.android.bubble.db.sp.profile.bean;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;

import java.io.Serializable;

/**
 * The stored profile. ProfileSpProvider keeps it as Gson JSON, encrypted, in ProfileSp; a new bean
 * has no user yet.
 */
public class ProfileSpBean implements Serializable {
    /**
     * Stored under "user_info"; it reads as null until setUserInfo is called.
     */
    @SerializedName("user_info")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
