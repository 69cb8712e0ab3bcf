/*
 * Realm model for a contact entry, keyed by userId, that Gson can also fill from JSON. Three
 * fields read from differently named JSON keys, and the linked RmUserInfo is stored as a related
 * Realm object.
 */
package io.egg.android.bubble.db.realm.bean;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RmContactInfo extends RealmObject {

    /**
     * The primary key is a String, so it must be set before the object is saved; Realm rejects a
     * second row with the same userId.
     */
    @PrimaryKey
    private String userId;
    private String displayName;
    private long contactId;
    /**
     * Gson reads this from the JSON key "profile", not "user"; the other unannotated fields use
     * their own names as JSON keys.
     */
    @SerializedName("profile")
    private RmUserInfo user;
    @SerializedName("friends_count")
    private int friendsCount;
    @SerializedName("origin_phone")
    private String originPhone;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getContactId() {
        return contactId;
    }

    public RmUserInfo getUser() {
        return user;
    }

    public int getFriendsCount() {
        return friendsCount;
    }

    public String getOriginPhone() {
        return originPhone;
    }

    /**
     * Realm and Gson need a no-argument constructor to create instances by reflection, so keep it
     * next to the full constructor.
     */
    public RmContactInfo() {
    }

    /**
     * Sets every field at once, including the three that have no setter, for building a contact in
     * code rather than from JSON.
     */
    public RmContactInfo(String userId, String displayName, long contactId, RmUserInfo user, int friendsCount, String originPhone) {
        this.userId = userId;
        this.displayName = displayName;
        this.contactId = contactId;
        this.user = user;
        this.friendsCount = friendsCount;
        this.originPhone = originPhone;
    }
}
