/*
 * Declares getter and setter pairs for six fields: a long contactId, an int friendsCount, the
 * strings displayName, originPhone and userId, and user, which refers to an RmUserInfo object.
 */
package io.realm;

import io.egg.android.bubble.db.realm.bean.RmUserInfo;

public interface RmContactInfoRealmProxyInterface {
    public long realmGet$contactId();

    public String realmGet$displayName();

    public int realmGet$friendsCount();

    public String realmGet$originPhone();

    public RmUserInfo realmGet$user();

    public String realmGet$userId();

    public void realmSet$contactId(long j);

    public void realmSet$displayName(String str);

    public void realmSet$friendsCount(int i);

    public void realmSet$originPhone(String str);

    public void realmSet$user(RmUserInfo rmUserInfo);

    public void realmSet$userId(String str);
}
