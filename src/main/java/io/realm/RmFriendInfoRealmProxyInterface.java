/*
 * Declares getter and setter pairs for user, friendsCount and createAt; the static copy, JSON and
 * insert methods reach fields through it via casts.
 */
package io.realm;

import io.egg.android.bubble.db.realm.bean.RmUserInfo;

public interface RmFriendInfoRealmProxyInterface {
    public RmUserInfo realmGet$user();
    public void realmSet$user(RmUserInfo value);
    public int realmGet$friendsCount();
    public void realmSet$friendsCount(int value);
    public long realmGet$createAt();
    public void realmSet$createAt(long value);
}
