/*
 * Realm model for a friend entry, filled from JSON through Gson names. It has no primary key, so
 * the same friend can be stored more than once, and it has no setters.
 */
package io.egg.android.bubble.db.realm.bean;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class RmFriendInfo extends RealmObject {
    @SerializedName("profile")
    private RmUserInfo user;
    @SerializedName("friends_count")
    private int friendsCount;
    /**
     * The time is read from "created_at" and held as a long, unlike the int createAt keys in the
     * other models here.
     */
    @SerializedName("created_at")
    private long createAt;

    public RmUserInfo getUser() {
        return user;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public long getCreateAt() {
        return createAt;
    }

    @Override
    public String toString() {
        return "RmFriendInfo{" +
                "user=" + user +
                ", friendsCount=" + friendsCount +
                ", createAt=" + createAt +
                '}';
    }
}
