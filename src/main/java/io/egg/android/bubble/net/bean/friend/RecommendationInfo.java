/*
 * A read-only bean that Gson fills from one recommendation item. CandidateViewModel.create turns
 * it into a list row, taking the id, nickname and avatar from the user and the count as its
 * dividend.
 */
package io.egg.android.bubble.net.bean.friend;

import com.google.gson.annotations.SerializedName;

import io.egg.android.bubble.net.bean.user.UserInfo;

import java.io.Serializable;

/**
 * A suggested user, in the shape of the friend and contact items: the user under "profile" and
 * how many friends they have under "friends_count".
 */
public class RecommendationInfo implements Serializable {
    @SerializedName("profile")
    private UserInfo user;
    /**
     * 0 when the key is missing.
     */
    @SerializedName("friends_count")
    private int friendsCount;

    public UserInfo getUser() {
        return user;
    }

    public int getFriendsCount() {
        return friendsCount;
    }
}
