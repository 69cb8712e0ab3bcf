/*
 * Relation flags for a user, read by Gson from is_friend and is_block. A key missing from the JSON
 * leaves its flag at false.
 */
package io.egg.android.bubble.net.bean.user;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.BaseResponse;

import java.io.Serializable;

/**
 * user relations
 */
public class UserRelationsResponse extends BaseResponse implements Serializable {


    /**
     * The getter is isFriend() and the setter setFriend(), not names built on the field.
     */
    @SerializedName("is_friend")
    boolean isFriend;
    @SerializedName("is_block")
    boolean isBlock;

    public UserRelationsResponse() {
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }
}
